/*
 * Fetches promotion information through the Retrofit client that BaseModel supplies via
 * getApiClient.
 */
package com.evsatix.player.player.models.impl;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.bean.Result;
import com.evsatix.player.player.models.ResultModel;
import com.evsatix.player.resource.api.CloudApi;

import javax.inject.Inject;

import rx.Observable;

public class ResultModelImpl extends BaseModel implements ResultModel {
    @Inject
    public ResultModelImpl() {
    }

    @Override
    public Observable<Result> fetchResult() {
        // A CloudApi service proxy is created on every call. The Observable comes from Retrofit,
        // so the request is made when it is subscribed, not here.
        return getApiClient().getRetrofit()
                .create(CloudApi.class)
                .getPromotionInfo();
    }
}
