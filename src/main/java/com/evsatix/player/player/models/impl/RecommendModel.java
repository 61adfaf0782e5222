/*
 * Returns the client-config observable for a page from the fallbackBaseUrl3 client, tagged with
 * the app's analytics channel. No schedulers are set, so the caller picks the threads and
 * subscribes.
 */
package com.evsatix.player.player.models.impl;

import com.umeng.analytics.AnalyticsConfig;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.bean.Result;
import com.evsatix.player.common.ApiConstants;
import com.evsatix.player.resource.api.CloudApi;

import javax.inject.Inject;

import rx.Observable;

public class RecommendModel extends BaseModel {
    @Inject
    public RecommendModel() {
    }

    public Observable<Result> fetchRecommend(int page) {
        return retrofit(ApiConstants.fallbackBaseUrl3).build().create(CloudApi.class).getClientConfig(page, AnalyticsConfig.getChannel(PlayerApplication.getAppContext()));
    }
}
