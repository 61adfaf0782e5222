/*
 * Reports a site's ad request to the server through a Retrofit InmobiApi service and hands the
 * server's Result to the caller's subscriber.
 */
package com.evsatix.player.advertisement.request.impl;

import com.evsatix.player.advertisement.api.InmobiApi;
import com.evsatix.player.advertisement.request.AdRequester;
import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.Result;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdRequesterImpl extends BaseModel implements AdRequester {

    @Override
    public void requestAd(Map<String, String> params, ResultSubscriber<Result> subscriber) {
        // A fresh Retrofit and service are built on each call; the request runs on the IO
        // scheduler and callbacks come back on the main thread.
        getRetrofitHelper().getRetrofit().create(InmobiApi.class)
                .addRequestBySite(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
