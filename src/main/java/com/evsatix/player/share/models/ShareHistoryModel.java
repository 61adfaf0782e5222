/*
 * Declares a model that emits the share history as a list of ShareHistroyResult rows through an
 * Observable.
 */
package com.evsatix.player.share.models;

import com.evsatix.player.base.prefs.PreferenceStore;
import com.evsatix.player.bean.ShareHistroyResult;

import java.util.List;

import rx.Observable;

public interface ShareHistoryModel extends PreferenceStore {
    Observable<List<ShareHistroyResult>> getHistory();
}
