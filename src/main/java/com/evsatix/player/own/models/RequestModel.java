/*
 * Preference-store model contract with one generic request taking a path, a query and a domain
 * value, returning a raw Observable.
 */
package com.evsatix.player.own.models;

import com.evsatix.player.base.prefs.PreferenceStore;

import rx.Observable;

public interface RequestModel extends PreferenceStore {
    <T> Observable request(String path, String query, T domain);
}
