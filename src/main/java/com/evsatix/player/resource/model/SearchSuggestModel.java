/*
 * Emits suggestion strings for a partly typed keyword through an Observable.
 */
package com.evsatix.player.resource.model;

import com.evsatix.player.base.prefs.PreferenceStore;

import java.util.List;

import rx.Observable;

public interface SearchSuggestModel extends PreferenceStore {

    Observable<List<String>> getSuggestions(String keyword);
}
