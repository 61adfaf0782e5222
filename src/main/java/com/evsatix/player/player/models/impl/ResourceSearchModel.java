/*
 * searchVideosByPage starts the caller's ResultSubscriber, requests one page for the app's area
 * code on an IO thread and handles the reply on the Android main thread. A reply with code "1000"
 * is parsed into a list that goes to onNext, and every other outcome goes to onError. Only a
 * page-1 list is also written as JSON to the cache under CachedSearchPresenter.CACHE_KEY.
 */
package com.evsatix.player.player.models.impl;

import com.evsatix.player.PlayerApplication;
import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.ResourceResult;
import com.evsatix.player.bean.Result;
import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.cache.LocalCache;
import com.evsatix.player.common.ApiConstants;
import com.evsatix.player.player.models.SearchPageModel;
import com.evsatix.player.player.presenter.CachedSearchPresenter;
import com.evsatix.player.resource.api.CloudApi;
import com.evsatix.player.utils.json.JsonUtils;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 3D videos page by page (search3DResource.action); the first page is kept in the cache.
 */
public class ResourceSearchModel extends BaseModel implements SearchPageModel {

    @Inject
    public ResourceSearchModel() {
    }

    @Override
    public void searchVideosByPage(final LocalCache cache, final int page, final ResultSubscriber<List<SearchVideoBean>> subscriber) {
        // onStart runs at once on the calling thread, before the request is sent.
        subscriber.onStart();
        getApiClient(ApiConstants.activeBaseUrl).getRetrofit().create(CloudApi.class)
                .searchResources3D(PlayerApplication.getInstance().getAreaCode(), page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Result>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and transport failures are forwarded unchanged.
                        subscriber.onError(e);
                    }

                    @Override
                    public void onNext(Result result) {
                        // A null result, or any code other than "1000", becomes an error whose
                        // message is the server's text, or null when the result itself is null.
                        if (result == null || !"1000".equals(result.getCode())) {
                            subscriber.onError(new Throwable(result == null ? null : result.getMsg()));
                            return;
                        }
                        ResourceResult resources = JsonUtils.fromJson(result.getData(), ResourceResult.class);
                        // If parsing gives null, the list is null and onNext(null) is still
                        // called; it is not treated as an error.
                        List<SearchVideoBean> list = resources == null ? null : resources.getResources();
                        // Only page 1 writes the cache, and only with a non-null list. Page 2
                        // never touches it, and a failed page 1 leaves the previous entry in
                        // place.
                        if (page == 1 && cache != null && list != null) {
                            cache.put(CachedSearchPresenter.CACHE_KEY, JsonUtils.toJson(list));
                        }
                        // onCompleted is never forwarded, so the caller's subscriber sees only
                        // onStart plus either onNext or onError.
                        subscriber.onNext(list);
                    }
                });
    }
}
