/*
 * Checks a cached splash description against the server, fetches fresh splash info when none is
 * cached, and downloads the splash image into the activity's files directory. loadSplashCheck
 * reads JSON stored under the "splashscreen" key of LocalCache. When it is present,
 * loadSplashCheck calls checkShow; otherwise checkSplashUpdate calls fetchInfo. Both go through a
 * Retrofit PlayerService built against ApiConstants.activeBaseUrl. These calls run on the io
 * scheduler, and results are delivered on a new thread to SplashCheckSubscriber or
 * SplashScreenInfoSubscriber. downloadImage and saveImage perform a blocking download and a
 * temp-file-then-rename write.
 */
package com.evsatix.player.player.models.impl;

import android.app.Activity;

import com.evsatix.common.util.StringUtils;
import com.evsatix.player.bean.SplashScreenBean;
import com.evsatix.player.bean.SplashScreenCheckBean;
import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.cache.LocalCache;
import com.evsatix.player.common.ApiConstants;
import com.evsatix.player.player.api.PlayerService;
import com.evsatix.player.player.models.SplashModel;
import com.evsatix.player.utils.json.JsonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import rx.schedulers.Schedulers;

public class SplashScreenModel extends BaseModel implements SplashModel {
    /**
     * LocalCache key holding the splash description as JSON.
     */
    String cacheKey = "splashscreen";

    @Inject
    public SplashScreenModel() {
    }

    @Override
    public void loadSplashCheck(ResultSubscriber<SplashScreenCheckBean> resultSubscriber, LocalCache localCache, Activity activity) {
        try {
            String str = localCache.get(this.cacheKey);
            if (StringUtils.isEmpty((Object) str)) {
                // The caller is told of the miss first, then an info fetch is started with the
                // empty cached string as its data.
                resultSubscriber.onFailed(new Throwable("local is not data"));
                checkSplashUpdate(localCache, str, activity);
                return;
            }
            SplashScreenBean splashScreenBean = (SplashScreenBean) JsonUtils.fromJson(str, SplashScreenBean.class);
            // Sends the cached id and update time to the server; the subscriber also receives the
            // parsed bean and raw JSON. If parsing yields null, no request is made and
            // resultSubscriber is not notified.
            if (splashScreenBean != null) {
                ((PlayerService) retrofit().baseUrl(ApiConstants.activeBaseUrl).build().create(PlayerService.class)).checkShow(splashScreenBean.getId(), splashScreenBean.getUpdateTime()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new SplashCheckSubscriber(this, resultSubscriber, activity, localCache, splashScreenBean, str));
            }
        } catch (Exception e) {
            // Exceptions from reading, parsing or building the service are only printed; the
            // subscriber receives nothing in that case.
            e.printStackTrace();
        }
    }


    public void checkSplashUpdate(LocalCache localCache, String data, Activity activity) {
        try {
            ((PlayerService) retrofit().baseUrl(ApiConstants.activeBaseUrl).build().create(PlayerService.class)).fetchInfo().subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new SplashScreenInfoSubscriber(SplashScreenModel.this, data, activity, localCache));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks the calling thread with a synchronous OkHttp call, so it must not run on the Android
     * main thread; returns true only when the response is successful and saveImage stored it.
     */
    public boolean downloadImage(String str, Activity activity) {
        boolean z = false;
        try {
            Response response = new OkHttpClient().newCall(new Request.Builder().url(str).build()).execute();
            if (response.isSuccessful()) {
                z = saveImage(response.body(), activity);
            } else {
                // The body is closed here because saveImage, which otherwise consumes it, is
                // skipped.
                response.body().close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return z;
    }

    private boolean saveImage(ResponseBody responseBody, Activity activity) {
        boolean z = false;
        try {
            // Final image path; the download goes to the .temp sibling first so a partly written
            // file never takes this name.
            String str = activity.getFilesDir().getPath() + File.separator + "splash_screen.jpg";
            String str2 = activity.getFilesDir().getPath() + File.separator + "splash_screen.jpg.temp";
            File file = new File(str2);
            // Any leftover temp file from an earlier attempt is replaced with an empty one.
            if (!file.exists()) {
                file.createNewFile();
            } else {
                file.delete();
                file.createNewFile();
            }
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                byte[] bArr = new byte[4096];
                long contentLength = responseBody.contentLength();
                long j = 0;
                inputStream = responseBody.byteStream();
                outputStream = new FileOutputStream(file);
                while (true) {
                    // Copies in 4096-byte chunks until read returns -1 at end of stream.
                    int read = inputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(bArr, 0, read);
                    long j2 = j + ((long) read);
                    j = j2;
                }
                outputStream.flush();
                // The old image is removed before the rename, and true is returned once the copy
                // and flush have finished.
                File file2 = new File(str);
                if (file2.exists()) {
                    file2.delete();
                }
                file.renameTo(file2);

                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                z = true;
            } catch (IOException e) {
                e.printStackTrace();
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Throwable th) {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                throw th;
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        return z;
    }
}
