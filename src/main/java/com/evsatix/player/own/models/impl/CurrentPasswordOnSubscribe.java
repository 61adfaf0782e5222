/*
 * OnSubscribe returned by PasswordCheckModel.loadCode, which passes the current secret held by
 * PlayerApplication to each subscriber.
 */
package com.evsatix.player.own.models.impl;

import com.evsatix.player.PlayerApplication;

import rx.Observable;
import rx.Subscriber;

class CurrentPasswordOnSubscribe implements Observable.OnSubscribe {

    final PasswordCheckModel model;

    CurrentPasswordOnSubscribe(PasswordCheckModel passwordCheckModelImpl) {
        model = passwordCheckModelImpl;
    }

    @Override
    public void call(Object o) {
        emitPassword((Subscriber) o);
    }

    public void emitPassword(Subscriber<? super String> subscriber) {
        // The secret is read when a subscriber arrives, so a secret changed later is seen by new
        // subscribers.
        subscriber.onNext(PlayerApplication.getInstance().getSecret());
    }
}
