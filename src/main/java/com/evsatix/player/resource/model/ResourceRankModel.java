/*
 * Loads one page of a ranking, chosen by URL suffix, as an Observable Result.
 */
package com.evsatix.player.resource.model;

import com.evsatix.player.base.prefs.PreferenceStore;
import com.evsatix.player.bean.Result;

import rx.Observable;

public interface ResourceRankModel extends PreferenceStore {
    Observable<Result> loadRanking(String urlSuffix, int pageIndex);
}
