/*
 * Turns the site-list response into a sorted list for a ResultSubscriber. Non-empty data is parsed
 * as WebNavigationBeanResult. When that result holds sites, the raw JSON is cached under
 * web_navigation, the list is sorted in place with SiteComparator, and the list is delivered. When
 * the data parses to nothing usable, the previously cached JSON is parsed, sorted and delivered
 * instead. onFinshed follows every onNext and every onError.
 */
package com.evsatix.player.resource.model.impl;

import android.text.TextUtils;

import com.evsatix.player.cache.LocalCache;
import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.Result;
import com.evsatix.player.bean.WebNavigationBean;
import com.evsatix.player.bean.WebNavigationBeanResult;
import com.evsatix.player.utils.SiteComparator;
import com.evsatix.player.utils.json.JsonUtils;

import java.util.Collections;
import java.util.List;

import rx.Subscriber;

class WebNavigationSubscriber extends Subscriber<Result> {

    final WebNavigationModelImpl model;
    final ResultSubscriber<List<WebNavigationBean>> callback;
    final LocalCache cache;

    WebNavigationSubscriber(WebNavigationModelImpl model, ResultSubscriber<List<WebNavigationBean>> callback, LocalCache cache) {
        this.model = model;
        this.callback = callback;
        this.cache = cache;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        callback.onError(e);
        callback.onFinshed();
    }

    @Override
    public void onNext(Result result) {
        handleResult(result);
    }

    public void handleResult(Result entity) {
        String json = entity.getData();

        // An empty response skips both the fresh path and the cached path, so the callback sees
        // only onFinshed.
        if (!TextUtils.isEmpty(json)) {
            WebNavigationBeanResult result = JsonUtils.fromJson(json, WebNavigationBeanResult.class);
            if (result != null && result.getSites() != null) {
                if (cache != null) {
                    cache.put("web_navigation", json);
                }

                List<WebNavigationBean> data = result.getSites();
                Collections.sort(data, new SiteComparator());
                callback.onSuccessed(data);
            } else {
                // Fall back to the cached site list
                String local = cache.get("web_navigation");
                if (!TextUtils.isEmpty(local)) {
                    // Sorting is guarded because the cached result may hold no sites; in that case
                    // onSuccessed receives null.
                    List<WebNavigationBean> data = JsonUtils.fromJson(local, WebNavigationBeanResult.class).getSites();
                    if (data != null) {
                        Collections.sort(data, new SiteComparator());
                    }
                    callback.onSuccessed(data);
                }
            }
        }
        callback.onFinshed();
    }
}
