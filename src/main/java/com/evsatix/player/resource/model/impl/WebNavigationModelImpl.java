/*
 * Network model for the site-navigation screen. It has two independent ResourceApi requests, both
 * run on an io thread and reported on the main thread. loadWebNavigation fetches the site list and
 * lets WebNavigationSubscriber parse, sort, cache and deliver it. loadNavigationUrl sends
 * clickSite for one url and attaches a WebNavigationUrlSubscriber.
 */
package com.evsatix.player.resource.model.impl;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.cache.LocalCache;
import com.evsatix.player.bean.WebNavigationBean;
import com.evsatix.player.common.ApiConstants;
import com.evsatix.player.resource.api.ResourceApi;
import com.evsatix.player.resource.model.WebNavigationModel;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WebNavigationModelImpl extends BaseModel implements WebNavigationModel {
    private static final String TAG = "WebNavigationModelImpl";
    /**
     * Matches the literal WebNavigationSubscriber uses to store and read back the site-list JSON.
     */
    private static final String CACHE_KEY = "web_navigation";

    @Inject
    public WebNavigationModelImpl() {
        super();
    }

    @Override
    public void loadWebNavigation(ResultSubscriber<List<WebNavigationBean>> subscriber, LocalCache localCache) {
        getRetrofitHelper().withBaseUrl(ApiConstants.activeBaseUrl).getRetrofit().create(ResourceApi.class)
                .getSiteList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WebNavigationSubscriber(this, subscriber, localCache));
    }

    @Override
    public void loadNavigationUrl(ResultSubscriber<String> subscriber, String url) {
        getRetrofitHelper().withBaseUrl(ApiConstants.activeBaseUrl).getRetrofit().create(ResourceApi.class)
                .clickSite(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WebNavigationUrlSubscriber(this));
    }
}
