/*
 * Rx subscriber for FollowUserModel.share: every emitted item is cast to Result and passed to
 * handleResult.
 */
package com.evsatix.player.own.models.impl;

import com.evsatix.player.bean.Result;

import rx.Subscriber;

class FollowUserSubscriber extends Subscriber {

    final FollowUserModel model;

    FollowUserSubscriber(FollowUserModel followUserModel) {
        model = followUserModel;
    }

    @Override
    public void onNext(Object o) {
        // An item that is not a Result throws ClassCastException here.
        Result rets = (Result) o;
        handleResult(rets);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    public void handleResult(Result rets) {

    }
}
