/*
 * Contract combining three calls: a value load returned as a stream, a callback-based fetch taking
 * a raw ResultSubscriber, and a Boolean readiness check.
 */
package com.evsatix.player.own.models;

import com.evsatix.player.base.prefs.PreferenceStore;
import com.evsatix.player.base2.ResultSubscriber;

import rx.Observable;

public interface ValueModel extends PreferenceStore {
    Observable<String> loadValue();

    void fetchValue(ResultSubscriber resultSubscriber);

    Observable<Boolean> checkReady();
}
