/*
 * Contract for a preference-backed model that emits a list of integer ids.
 */
package com.evsatix.player.own.models;

import com.evsatix.player.base.prefs.PreferenceStore;

import java.util.List;

import rx.Observable;

public interface IdListModel extends PreferenceStore {
    Observable<List<Integer>> loadIds();
}
