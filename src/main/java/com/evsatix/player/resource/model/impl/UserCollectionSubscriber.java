/*
 * Adapts the hot-users response from UserCollectionModelImpl to a ResultSubscriber. Non-empty data
 * is parsed as UserResourceCollectionBeanResult. When a cache exists, the raw JSON is stored under
 * hot_user_cache, and the resource list is passed to onSuccessed. Failures go to onFailed rather
 * than onError, and onFinshed follows every onNext and every onError.
 */
package com.evsatix.player.resource.model.impl;

import android.text.TextUtils;

import com.evsatix.player.cache.LocalCache;
import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.Result;
import com.evsatix.player.bean.UserResourceCollectionBean;
import com.evsatix.player.bean.UserResourceCollectionBeanResult;
import com.evsatix.player.utils.json.JsonUtils;

import java.util.List;

import rx.Subscriber;

class UserCollectionSubscriber extends Subscriber<Result> {

    final UserCollectionModelImpl model;
    final ResultSubscriber<List<UserResourceCollectionBean>> callback;
    final LocalCache cache;

    UserCollectionSubscriber(UserCollectionModelImpl model, ResultSubscriber<List<UserResourceCollectionBean>> callback, LocalCache cache) {
        this.model = model;
        this.callback = callback;
        this.cache = cache;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        callback.onFailed(e);
        callback.onFinshed();
    }

    @Override
    public void onNext(Result result) {
        handleResult(result);
    }

    public void handleResult(Result entity) {
        String json = entity.getData();
        // A blank response, a null parse result or a null resource list delivers no data, but
        // onFinshed below is still reached.
        if (!TextUtils.isEmpty(json)) {
            UserResourceCollectionBeanResult result = JsonUtils.fromJson(json, UserResourceCollectionBeanResult.class);
            if (result != null && result.getResources() != null) {
                if (cache != null) {
                    cache.put("hot_user_cache", json);
                }
                callback.onSuccessed(result.getResources());
            }
        }
        callback.onFinshed();
    }
}
