/*
 * Contract that checks a named state and emits a Boolean answer.
 */
package com.evsatix.player.own.models;

import com.evsatix.player.base.prefs.PreferenceStore;

import rx.Observable;

public interface StateModel extends PreferenceStore {
    Observable<Boolean> checkState(String state);
}
