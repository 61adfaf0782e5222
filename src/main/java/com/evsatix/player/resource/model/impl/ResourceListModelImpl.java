/*
 * Network model for resource search: search builds a CloudApi client from the base class's
 * Retrofit helper and returns its followUser call for the key, keyword and page, with no scheduler
 * applied, so the caller picks the threads.
 */
package com.evsatix.player.resource.model.impl;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.bean.Result;
import com.evsatix.player.resource.api.CloudApi;
import com.evsatix.player.resource.model.ResourceSearchModel;

import javax.inject.Inject;

import rx.Observable;

public class ResourceListModelImpl extends BaseModel implements ResourceSearchModel {

    @Inject
    public ResourceListModelImpl() {
    }

    @Override
    public Observable<Result> search(String key, int keyword, int page) {
        return getRetrofitHelper().getRetrofit().create(CloudApi.class).followUser(key, keyword, page);
    }
}
