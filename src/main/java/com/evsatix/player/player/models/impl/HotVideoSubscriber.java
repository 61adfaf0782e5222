/*
 * Receives the hot-video list response from an Rx observable, turns a successful JSON payload into
 * video beans and hands them to a ResultSubscriber. For page 1 it also stores the raw JSON in
 * LocalCache and empties HotVideoCache before appending that page's videos, so later pages
 * accumulate after the first.
 */
package com.evsatix.player.player.models.impl;

import com.evsatix.common.util.StringUtils;
import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.cache.LocalCache;
import com.evsatix.player.bean.HotVideoBean;
import com.evsatix.player.bean.HotVideoBeanResult;
import com.evsatix.player.bean.Result;
import com.evsatix.player.player.util.HotVideoCache;
import com.evsatix.player.utils.json.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

class HotVideoSubscriber extends Subscriber {
    final HotVideoModel model;
    final ResultSubscriber callback;

    /**
     * Page number of the request; only the value 1 writes to LocalCache and resets HotVideoCache.
     */
    final int page;

    /**
     * May be null, in which case the raw JSON of page 1 is not persisted.
     */
    final LocalCache localCache;

    HotVideoSubscriber(HotVideoModel model, ResultSubscriber callback, int page, LocalCache localCache) {
        this.model = model;
        this.callback = callback;
        this.page = page;
        this.localCache = localCache;
    }

    @Override
    public void onNext(Object obj) {
        handleHotVideos((Result) obj);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable th) {
        // Transport or mapping errors reach the callback as failures; onCompleted adds nothing.
        this.callback.onFailed(th);
    }

    public void handleHotVideos(Result result) {
        // A response counts as successful only when its code is the string "1000" and its data is
        // non-empty; anything else falls through to the failure at the end.
        if (result != null && result.getCode().equals(String.valueOf(1000)) && StringUtils.isNotEmpty((Object) result.getData())) {

            HotVideoBeanResult hotVideoBeanResult = (HotVideoBeanResult) JsonUtils.fromJson(result.getData(), HotVideoBeanResult.class);
            List arrayList;
            if (hotVideoBeanResult != null && hotVideoBeanResult.getResources() != null) {
                // the first page replaces the cached list
                if (this.page == 1) {
                    if (this.localCache != null) {
                        this.localCache.put(HotVideoBean.HOTVIDEO, result.getData());
                    }
                    HotVideoCache.clearHotVideos();
                }
                arrayList = hotVideoBeanResult.getResources();
                if (arrayList == null) {
                    arrayList = new ArrayList();
                }
                // Runs after the optional clear, so on page 1 HotVideoCache ends up holding
                // exactly that page's resources, and each later page is appended behind them.
                HotVideoCache.addNewVideos(arrayList);
                this.callback.onSuccessed(arrayList);
                return;
            }
        }
        this.callback.onFailed(new IllegalStateException("Unexpected hot video result"));
    }
}
