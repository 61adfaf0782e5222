/*
 * Subscriber attached to the site-click request from WebNavigationModelImpl.loadNavigationUrl.
 * onNext hands each Result to handleResult, and none of its methods act on the model, the response
 * or errors.
 */
package com.evsatix.player.resource.model.impl;

import com.evsatix.player.bean.Result;

import rx.Subscriber;

class WebNavigationUrlSubscriber extends Subscriber<Result> {

    final WebNavigationModelImpl model;

    WebNavigationUrlSubscriber(WebNavigationModelImpl model) {
        this.model = model;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Result result) {
        handleResult(result);
    }

    public void handleResult(Result entity) {

    }
}
