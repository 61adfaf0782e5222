/*
 * OnSubscribe that carries one password. On each subscription it hands the password and the
 * subscriber to PasswordSaveModel.savePassword, which stores the password when it differs and then
 * emits true.
 */
package com.evsatix.player.own.models.impl;

import rx.Observable;
import rx.Subscriber;

final class PasswordSaveOnSubscribe implements Observable.OnSubscribe {

    /**
     * The same value is saved again on every subscription.
     */
    private final String password;

    private PasswordSaveOnSubscribe(String password) {
        this.password = password;
    }

    public static Observable.OnSubscribe create(String password) {
        return new PasswordSaveOnSubscribe(password);
    }

    private static Observable.OnSubscribe createInternal(String password) {
        return new PasswordSaveOnSubscribe(password);
    }

    @Override
    public void call(Object o) {
        PasswordSaveModel.savePassword(password, (Subscriber) o);
    }
}
