/*
 * Implements loadResult by building the MiscApi Retrofit service from the inherited API client and
 * returning its searchVersion call for the fixed value ANDROID.
 */
package com.evsatix.player.own.models.impl;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.bean.Result;
import com.evsatix.player.own.api.MiscApi;
import com.evsatix.player.own.models.ResultModel;

import javax.inject.Inject;

import rx.Observable;

public class ResultModelImpl extends BaseModel implements ResultModel {

    @Inject
    public ResultModelImpl() {
    }

    @Override
    public Observable<Result> loadResult() {
        // A new service proxy is created on every call, and nothing is cached.
        return apiClient.getRetrofit().create(MiscApi.class).searchVersion("ANDROID");
    }

}
