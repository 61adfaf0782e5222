/*
 * Verification model built around the secret held by PlayerApplication. verifyCode compares a
 * candidate with that secret on the BackgroundExecutor, and loadCode returns the stored secret
 * through CurrentPasswordOnSubscribe.
 */
package com.evsatix.player.own.models.impl;

import com.evsatix.player.PlayerApplication;
import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.common.BackgroundExecutor;
import com.evsatix.player.own.models.VerificationModel;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class PasswordCheckModel extends BaseModel implements VerificationModel {

    @Inject
    public PasswordCheckModel() {
    }

    @Override
    public Observable<Boolean> verifyCode(String s) {
        return Observable.create(PasswordCheckOnSubscribe.create(s)).subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()));
    }

    static void checkPassword(String password, Subscriber s) {
        String oldPassword = PlayerApplication.getInstance().getSecret();
        // The comparison ignores case, so "Abc" matches a stored "abc". A null stored secret never
        // matches, while a null candidate throws here.
        if (password.equalsIgnoreCase(oldPassword)) {
            s.onNext(true);
            s.onCompleted();
        } else {
            // A mismatch ends the stream with an error instead of emitting false.
            s.onError(new Throwable("密码不正确"));
        }
    }

    @Override
    public Observable<String> loadCode() {
        // No scheduler is set, so the secret is read on the subscribing thread.
        return Observable.create(new CurrentPasswordOnSubscribe(this));
    }

}
