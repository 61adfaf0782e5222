/*
 * OnSubscribe that carries one candidate password. On each subscription it passes the password and
 * the subscriber to PasswordCheckModel.checkPassword, which emits true and completes on a match,
 * or signals an error otherwise.
 */
package com.evsatix.player.own.models.impl;

import rx.Observable;
import rx.Subscriber;

final class PasswordCheckOnSubscribe implements Observable.OnSubscribe {

    /**
     * The same candidate is checked again for every subscriber.
     */
    private final String password;

    private PasswordCheckOnSubscribe(String password) {
        this.password = password;
    }

    public static Observable.OnSubscribe create(String password) {
        return new PasswordCheckOnSubscribe(password);
    }

    private static Observable.OnSubscribe createInternal(String password) {
        return new PasswordCheckOnSubscribe(password);
    }

    @Override
    public void call(Object o) {
        PasswordCheckModel.checkPassword(password, (Subscriber) o);
    }
}
