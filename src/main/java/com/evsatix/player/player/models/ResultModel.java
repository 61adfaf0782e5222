/*
 * Declares a single fetch of a Result, returned as an RxJava Observable.
 */
package com.evsatix.player.player.models;

import com.evsatix.player.bean.Result;
import com.evsatix.player.base.prefs.PreferenceStore;

import rx.Observable;

public interface ResultModel extends PreferenceStore {
    Observable<Result> fetchResult();
}
