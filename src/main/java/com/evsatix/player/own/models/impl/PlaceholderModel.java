/*
 * RequestModel whose request method ignores its three arguments. It returns an Observable backed
 * by the shared PlaceholderOnSubscribe, subscribed on the BackgroundExecutor, so emitPlaceholder
 * receives each subscriber.
 */
package com.evsatix.player.own.models.impl;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.common.BackgroundExecutor;
import com.evsatix.player.own.models.RequestModel;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class PlaceholderModel extends BaseModel implements RequestModel {

    @Inject
    public PlaceholderModel() {
    }

    @Override
    public <T> Observable request(String s, String s2, T t) {
        return Observable.create(PlaceholderOnSubscribe.create()).subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()));
    }

    static void emitPlaceholder(Subscriber s) {

    }

}
