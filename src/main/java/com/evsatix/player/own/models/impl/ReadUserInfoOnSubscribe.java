/*
 * Shared OnSubscribe behind UserInfoModel.loadValue. Each subscriber goes to emitUserId, which
 * emits the stored user id and completes.
 */
package com.evsatix.player.own.models.impl;

import rx.Observable;
import rx.Subscriber;

final class ReadUserInfoOnSubscribe implements Observable.OnSubscribe {

    private static final ReadUserInfoOnSubscribe instance = new ReadUserInfoOnSubscribe();

    private ReadUserInfoOnSubscribe() {
    }

    public static Observable.OnSubscribe create() {
        return instance;
    }

    @Override
    public void call(Object o) {
        UserInfoModel.emitUserId((Subscriber) o);
    }
}
