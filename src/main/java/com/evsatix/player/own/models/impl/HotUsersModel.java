/*
 * FollowingModel that requests one page of followed users from MiscApi.getFollowedUsers, using a
 * Retrofit client built against ApiConstants.activeBaseUrl on every call. The request runs on the
 * IO scheduler, and its result is handed on the Android main thread to a FollowingSubscriber that
 * also holds the caller's callback.
 */
package com.evsatix.player.own.models.impl;

import com.evsatix.player.cache.LocalCache;
import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.FolloweredUsersBean;
import com.evsatix.player.common.ApiConstants;
import com.evsatix.player.own.api.MiscApi;
import com.evsatix.player.own.models.FollowingModel;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HotUsersModel extends BaseModel implements FollowingModel {

    private static final String TAG = "WebNavigationModelImpl";

    private static final String CACHE_KEY = "hot_user_cache";

    @Inject
    public HotUsersModel() {
    }

    @Override
    public void loadFollowing(ResultSubscriber<List<FolloweredUsersBean>> callback, LocalCache cache, int page) {
        MiscApi downloadApi = getRetrofitBuilder().baseUrl(ApiConstants.activeBaseUrl).build().create(MiscApi.class);
        // page is sent to the API exactly as given, with no range check here.
        downloadApi.getFollowedUsers(page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FollowingSubscriber(this, callback));
    }
}
