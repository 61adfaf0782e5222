/*
 * ShareModel whose share method posts the given url to MiscApi.recordDownloadTimes. The request
 * runs on the IO scheduler, and its Result is delivered on the Android main thread to a
 * FollowUserSubscriber.
 */
package com.evsatix.player.own.models.impl;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.Result;
import com.evsatix.player.common.ApiConstants;
import com.evsatix.player.own.api.MiscApi;
import com.evsatix.player.own.models.ShareModel;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FollowUserModel extends BaseModel implements ShareModel {

    @Inject
    public FollowUserModel() {
    }

    @Override
    public void share(ResultSubscriber<String> callback, String url) {
        // A new Retrofit client is built on each call, so it always uses the current value of
        // ApiConstants.activeBaseUrl.
        MiscApi downloadApi = getRetrofitBuilder().baseUrl(ApiConstants.activeBaseUrl).build().create(MiscApi.class);
        Observable<Result> ret = downloadApi.recordDownloadTimes(url);
        ret.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FollowUserSubscriber(this));
    }
}
