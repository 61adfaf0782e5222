/*
 * Turns the signed-URL Result into callback calls. handleResult parses the data into a
 * SignedUrlResult and reports success only when it holds at least one signed URL bean. Stream
 * errors are forwarded to the callback, followed by onFinshed.
 */
package com.evsatix.player.own.models.impl;

import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.Result;
import com.evsatix.player.bean.SignedUrlResult;
import com.evsatix.player.utils.json.JsonUtils;

import rx.Subscriber;

class SignedUrlSubscriber extends Subscriber {

    final SignedUrlModelImpl model;
    final ResultSubscriber callback;

    SignedUrlSubscriber(SignedUrlModelImpl signedUrlModel_, ResultSubscriber resultSubscriber) {
        model = signedUrlModel_;
        callback = resultSubscriber;
    }

    @Override
    public void onNext(Object o) {
        Result rets = (Result) o;
        handleResult(rets);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        // A null throwable is replaced by a blank Throwable, so the callback always receives a
        // non-null error.
        if (throwable != null) {
            callback.onError(throwable);
        } else {
            callback.onError(new Throwable());
        }
        callback.onFinshed();
    }

    public void handleResult(Result rets) {
        try {
            SignedUrlResult url = JsonUtils.fromJson(rets.getData(), SignedUrlResult.class);
            // A null result, a null bean list and an empty list all count as failure. In each case
            // the callback gets onError with a blank Throwable, then onFinshed.
            if (url != null && url.getSignedUrlBeans() != null && url.getSignedUrlBeans().size() > 0) {
                callback.onSuccessed(url);
                callback.onFinshed();
            } else {
                callback.onError(new Throwable());
                callback.onFinshed();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            callback.onError(exception);
        }
    }
}
