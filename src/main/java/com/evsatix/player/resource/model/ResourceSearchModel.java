/*
 * Searches resources by keyword, page and location, emitting the raw Result through an Observable.
 */
package com.evsatix.player.resource.model;

import com.evsatix.player.base.prefs.PreferenceStore;
import com.evsatix.player.bean.Result;

import rx.Observable;

public interface ResourceSearchModel extends PreferenceStore {
    Observable<Result> search(String keyword, int pageIndex, int location);
}
