/*
 * Remote model that fetches one page of a file list through CloudApi, using the API client bound
 * to ApiConstants.fallbackBaseUrl3 instead of the default client.
 */
package com.evsatix.player.resource.model.impl;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.bean.Result;
import com.evsatix.player.common.ApiConstants;
import com.evsatix.player.resource.api.CloudApi;
import com.evsatix.player.resource.model.ResourceCategoryModel;

import javax.inject.Inject;

import rx.Observable;

public class HotResourceRemote extends BaseModel implements ResourceCategoryModel {
    @Inject
    public HotResourceRemote() {

    }


    /**
     * Each call builds the CloudApi proxy again and returns the request's Observable unchanged,
     * and nothing is sent until it is subscribed; type goes straight to getFileList, and
     * UserSpacePresenter passes a user id here.
     */
    @Override
    public Observable<Result> loadCategory(String type,int pageNum) {
        return getApiClient(ApiConstants.fallbackBaseUrl3)
                .getRetrofit()
                .create(CloudApi.class)
                .getFileList(type, pageNum);
    }

}
