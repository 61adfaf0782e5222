/*
 * Turns each RxJava Result into a callback on the given ResultSubscriber. A code of 1000 means
 * success: the JSON data string is parsed into a ResourceResult, and its resource list is passed
 * on. Any other code is mapped to a readable message through ErrorCodeConfig, with an app string
 * as the fallback. Stream errors are printed and then forwarded, and a null callback silences
 * every notification.
 */
package com.evsatix.player.resource.model.impl;

import android.text.TextUtils;

import com.bfmovies.R;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.ResourceResult;
import com.evsatix.player.bean.Result;
import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.utils.ErrorCodeConfig;
import com.evsatix.player.utils.json.JsonUtils;

import java.util.List;

import rx.Subscriber;

class SearchVideosSubscriber extends Subscriber<Result> {

    final SearchWebModelImpl model;
    final ResultSubscriber<List<SearchVideoBean>> callback;

    SearchVideosSubscriber( SearchWebModelImpl model, ResultSubscriber<List<SearchVideoBean>> callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (callback != null) {
            callback.onError(e);
        }
    }

    @Override
    public void onNext(Result result) {
        handleResult(result);
    }

    public void handleResult(Result entity) {
        // The code string must be numeric, or parseInt throws before any callback runs.
        if(Integer.parseInt(entity.getCode()) == 1000){
            String data = entity.getData();
            // Empty or null data skips parsing, so the callback receives a null list rather than
            // an empty one.
            ResourceResult resultSearchVideo = TextUtils.isEmpty(data) ? null : JsonUtils.fromJson(data, ResourceResult.class);
            if (callback != null) {
                callback.onSuccessed(resultSearchVideo == null ? null : resultSearchVideo.getResources());
            }
        }else {
            if(callback != null){
                // An unmapped code falls back to the default "other" error string.
                callback.onNetError(ErrorCodeConfig.getErrorMessageOrDefault(Integer.parseInt(entity.getCode()), PlayerApplication.getAppContext().getString(R.string.error_code_other_default)));
            }
        }
    }
}
