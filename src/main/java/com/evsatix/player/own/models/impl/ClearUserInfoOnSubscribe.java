/*
 * Stateless OnSubscribe that hands each subscriber to UserInfoModel.emitLogout, which clears the
 * stored user info, emits true and completes.
 */
package com.evsatix.player.own.models.impl;

import rx.Observable;
import rx.Subscriber;

final class ClearUserInfoOnSubscribe implements Observable.OnSubscribe {

    private static final ClearUserInfoOnSubscribe instance = new ClearUserInfoOnSubscribe();

    private ClearUserInfoOnSubscribe() {
    }

    public static Observable.OnSubscribe create() {
        return instance;
    }

    @Override
    public void call(Object o) {
        UserInfoModel.emitLogout((Subscriber) o);
    }
}
