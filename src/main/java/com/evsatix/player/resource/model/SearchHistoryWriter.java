/*
 * Single operation that saves one search history entry, returned as an Observable of Long.
 */
package com.evsatix.player.resource.model;

import com.evsatix.player.base.prefs.PreferenceStore;
import com.evsatix.player.bean.SearchHistroyBean;

import rx.Observable;

public interface SearchHistoryWriter extends PreferenceStore {

    Observable<Long> saveSearchHistory(SearchHistroyBean bean);
}
