/*
 * Receives the hot-search response started by SearchModelImpl.loadHotWords and translates it for a
 * ResultSubscriber. The Result's data string is parsed as HotWordResult, cached raw under the same
 * key SearchModelImpl holds as HOT_KEY, and its keyword list is delivered through onSuccessed.
 * onFinshed follows every onNext and every onError, so callers can end their loading state whether
 * or not data arrived.
 */
package com.evsatix.player.resource.model.impl;

import android.text.TextUtils;

import com.evsatix.player.cache.LocalCache;
import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.HotWordResult;
import com.evsatix.player.bean.Result;
import com.evsatix.player.bean.SearchHotBean;
import com.evsatix.player.utils.json.JsonUtils;

import java.util.List;

import rx.Subscriber;

class SearchHotKeysSubscriber extends Subscriber<Result> {

    final SearchModelImpl model;
    final ResultSubscriber<List<SearchHotBean>> callback;
    final LocalCache cache;

    SearchHotKeysSubscriber(SearchModelImpl model, ResultSubscriber<List<SearchHotBean>> callback, LocalCache cache) {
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
        // Empty data, a null parse result or a missing keyword list deliver nothing, but onFinshed
        // below is still called.
        if (!TextUtils.isEmpty(json)) {
            HotWordResult hotList = JsonUtils.fromJson(json, HotWordResult.class);
            if (hotList != null && hotList.getKeyWords() != null) {
                if (cache != null) {
                    cache.put("hot_Search_Key", json);
                }
                callback.onSuccessed(hotList.getKeyWords());
            }
        }
        callback.onFinshed();
    }
}
