/*
 * Uploads a file's raw bytes with an HTTP PUT to the active base URL plus "oss/" and the item's
 * key, and returns the "url" field of the JSON reply. upload blocks on the calling thread.
 * uploadIcon wraps it in an RxJava observable that runs on the IO scheduler and hands the result
 * to an UploadSubscriber on the Android main thread.
 */
package com.evsatix.player.upload;

import com.alibaba.fastjson.JSON;
import com.evsatix.player.common.ApiConstants;
import com.evsatix.player.process.ProcessCallback;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Puts a file to the app's storage (PUT oss/<key>, answer {url}) and reports the file's address.
 */
public class UploadHelper {

    /**
     * A single client is shared by all uploads, so connections and threads are reused between
     * calls.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static String upload(LoggedUploadItem item) throws IOException {
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), item.getFile());
        Request request = new Request.Builder().url(ApiConstants.activeBaseUrl + "oss/" + item.getKey()).put(body).build();
        // try-with-resources closes the response and its body on every path, including the
        // IOExceptions thrown below.
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("Upload failed: HTTP " + response.code());
            }
            String url = JSON.parseObject(response.body().string()).getString("url");
            // A successful reply without a url field, such as {"ok":true}, yields null here and
            // becomes an IOException instead of being returned.
            if (url == null) {
                throw new IOException("Upload failed: no address");
            }
            return url;
        }
    }

    /**
     * Returns at once. The URL, or the message of any exception thrown by upload, reaches
     * processCallback through UploadSubscriber on the main thread.
     */
    public static void uploadIcon(String callback, final LoggedUploadItem item, ProcessCallback processCallback) {
        Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return upload(item);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UploadSubscriber(processCallback));
    }
}
