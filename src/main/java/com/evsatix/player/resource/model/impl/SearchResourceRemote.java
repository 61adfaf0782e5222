/*
 * Remote model that fetches one page of a user space's info from CloudApi through the default API
 * client.
 */
package com.evsatix.player.resource.model.impl;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.bean.Result;
import com.evsatix.player.resource.api.CloudApi;
import com.evsatix.player.resource.model.ResourceRankModel;

import javax.inject.Inject;

import rx.Observable;

public class SearchResourceRemote extends BaseModel implements ResourceRankModel {


    @Inject
    public SearchResourceRemote() {

    }

    /**
     * Returns the getUserInfo Observable for this id and page unchanged; the request runs only
     * when subscribed, and UserSpacePresenter subscribes to it on the IO scheduler.
     */
    @Override
    public Observable<Result> loadRanking(String userSaceId,int page) {
       return getDefaultApiClient()
               .getRetrofit()
               .create(CloudApi.class)
               .getUserInfo(userSaceId, page);
    }
}
