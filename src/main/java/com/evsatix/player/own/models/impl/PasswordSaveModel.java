/*
 * State model that saves a new secret: checkState wraps savePassword, which writes the string to
 * PlayerApplication only when it differs, ignoring case, from the current secret.
 */
package com.evsatix.player.own.models.impl;

import com.evsatix.player.PlayerApplication;
import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.own.models.StateModel;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class PasswordSaveModel extends BaseModel implements StateModel {

    @Inject
    public PasswordSaveModel() {
    }

    @Override
    public Observable<Boolean> checkState(String s) {
        // No scheduler is set, so the save runs on the subscribing thread.
        return Observable.create(PasswordSaveOnSubscribe.create(s));
    }

    static void savePassword(String password, Subscriber s) {
        String oldPassword = PlayerApplication.getInstance().getSecret();
        // Changes in case alone are not written: saving "ABC" over "abc" keeps "abc", but true is
        // still emitted.
        if (!password.equalsIgnoreCase(oldPassword)) {
            PlayerApplication.getInstance().setSecret(password);
        }
        s.onNext(true);
        s.onCompleted();
    }
}
