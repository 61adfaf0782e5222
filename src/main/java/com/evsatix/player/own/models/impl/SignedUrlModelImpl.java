/*
 * Fetches signed download URLs for a set of names through DownloadUrlApi, using the Retrofit
 * instance from getApiClient. The call runs on the BackgroundExecutor, and its Result is handed on
 * the Android main thread to a SignedUrlSubscriber, which parses it and reports to the caller's
 * callback.
 */
package com.evsatix.player.own.models.impl;

import android.annotation.SuppressLint;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.Result;
import com.evsatix.player.bean.SignedUrlResult;
import com.evsatix.player.common.BackgroundExecutor;
import com.evsatix.player.own.api.DownloadUrlApi;
import com.evsatix.player.own.models.SignedUrlModel;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignedUrlModelImpl extends BaseModel implements SignedUrlModel {

    @Inject
    public SignedUrlModelImpl() {
    }

    @SuppressLint("LongLogTag")
    @Override
    public void fetchSignedUrl(ResultSubscriber<SignedUrlResult> callback, String[] names) {
        try {
            DownloadUrlApi signedApi = getApiClient().getRetrofit().create(DownloadUrlApi.class);
            Observable<Result> rets = signedApi.getDownloadUrls(names);
            rets.subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SignedUrlSubscriber(this, callback));
        } catch (Exception ex) {
            callback.onError(ex);
            ex.printStackTrace();

        }
    }

}
