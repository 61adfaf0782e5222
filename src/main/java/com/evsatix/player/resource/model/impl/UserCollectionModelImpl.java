/*
 * Loads one page of user resource collections. The ResourceApi getHotUsers request for that page
 * runs on an io thread, and its Result is handled on the main thread by UserCollectionSubscriber,
 * which parses and caches it and then forwards it to the caller's ResultSubscriber.
 */
package com.evsatix.player.resource.model.impl;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.cache.LocalCache;
import com.evsatix.player.bean.UserResourceCollectionBean;
import com.evsatix.player.common.ApiConstants;
import com.evsatix.player.resource.api.ResourceApi;
import com.evsatix.player.resource.model.UserCollectionModel;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserCollectionModelImpl extends BaseModel implements UserCollectionModel {
    private static final String TAG = "WebNavigationModelImpl";
    /**
     * Same string UserCollectionSubscriber uses when caching the raw response JSON.
     */
    private static final String CACHE_KEY = "hot_user_cache";

    @Inject
    public UserCollectionModelImpl() {
        super();
    }

    @Override
    public void loadUserCollections(ResultSubscriber<List<UserResourceCollectionBean>> subscriber, LocalCache localCache, int page, boolean showLoading) {
        // localCache is only passed through to the subscriber; this method never reads from it.
        getRetrofitHelper().withBaseUrl(ApiConstants.activeBaseUrl).getRetrofit().create(ResourceApi.class)
                .getHotUsers(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserCollectionSubscriber(this, subscriber, localCache));
    }
}
