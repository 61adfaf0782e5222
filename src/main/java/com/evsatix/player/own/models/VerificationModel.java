/*
 * Contract that loads a code string and verifies a given code, both returned as Observables.
 */
package com.evsatix.player.own.models;

import com.evsatix.player.base.prefs.PreferenceStore;

import rx.Observable;

public interface VerificationModel extends PreferenceStore {
    Observable<String> loadCode();

    Observable<Boolean> verifyCode(String code);
}
