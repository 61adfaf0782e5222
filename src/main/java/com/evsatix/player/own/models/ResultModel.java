/*
 * Contract for a preference-backed model that fetches a single Result as an Observable.
 */
package com.evsatix.player.own.models;

import com.evsatix.player.base.prefs.PreferenceStore;
import com.evsatix.player.bean.Result;

import rx.Observable;

public interface ResultModel extends PreferenceStore {

    Observable<Result> loadResult();
}
