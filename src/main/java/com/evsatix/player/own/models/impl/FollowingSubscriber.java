/*
 * Converts a raw Result from the following request into ResultSubscriber callbacks. The JSON in
 * the result's data is parsed into FolloweredUsersBeanResult and its resources are passed on, and
 * errors are forwarded as they are. Each onNext or onError ends with onFinshed, while onCompleted
 * does nothing.
 */
package com.evsatix.player.own.models.impl;

import android.text.TextUtils;

import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.FolloweredUsersBeanResult;
import com.evsatix.player.bean.Result;
import com.evsatix.player.utils.json.JsonUtils;

import rx.Subscriber;

class FollowingSubscriber extends Subscriber {

    final HotUsersModel model;

    final ResultSubscriber callback;

    FollowingSubscriber(HotUsersModel model, ResultSubscriber callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        this.callback.onError(e);
        this.callback.onFinshed();
    }

    @Override
    public void onNext(Object result1) {
        this.parseResult((Result) result1);
    }

    public void parseResult(Result result) {
        String jsonData = result.getData();
        // Empty or null data skips both success and error, so the callback receives only
        // onFinshed.
        if (!TextUtils.isEmpty(jsonData)) {
            FolloweredUsersBeanResult folluserResult = JsonUtils.fromJson(jsonData, FolloweredUsersBeanResult.class);
            if (folluserResult != null && folluserResult.getResources() != null) {
                this.callback.onSuccessed(folluserResult.getResources());
            } else {
                // Reached when parsing yields null or the parsed result has no resources list.
                this.callback.onError(new Throwable("not data"));
            }
        }
        this.callback.onFinshed();
    }
}
