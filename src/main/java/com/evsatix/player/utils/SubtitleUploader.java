package com.evsatix.player.utils;

import com.evsatix.player.common.ApiConstants;
import com.evsatix.player.common.BackgroundExecutor;

import java.io.File;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Sends a subtitle zip the player downloaded back to the app's server, under the video's IMDb id, file id
 * and subtitle id, so that others get it; cancel stops a send in progress.
 */
public class SubtitleUploader {

    private volatile Call call;

    public void startS3Upload(final String zipPath, final String imdbId, final String fileId, final String subtitleId) {
        final File zip = new File(zipPath);
        if (!zip.exists()) {
            return;
        }
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("imdbId", imdbId)
                .addFormDataPart("fileId", fileId)
                .addFormDataPart("subtitleId", subtitleId)
                .addFormDataPart("file", zip.getName(), RequestBody.create(MediaType.parse("application/zip"), zip))
                .build();
        Request request = new Request.Builder()
                .url(ApiConstants.activeBaseUrl + "player/resource/subtitlesUpload.action").post(body).build();
        call = new OkHttpClient().newCall(request);
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    call.execute().close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }
}
