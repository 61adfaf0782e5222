/*
 * Declares the statistics and cleanup operations of sharing: keyed sizes, keyed states, a
 * received-sum bean and two deletes, all as observables, plus a file count returned directly.
 */
package com.evsatix.player.share.models;

import com.evsatix.player.base.prefs.PreferenceStore;
import com.evsatix.player.bean.ReceivedSumBean;

import java.util.Map;

import rx.Observable;

public interface ShareStatisticsModel extends PreferenceStore {
    Observable<Map<String, Long>> getFileSizes();
    Observable<Void> deleteHistory(int id);
    Observable<Void> deleteFolder(String path);
    Observable<ReceivedSumBean> getReceivedSum();
    Observable<Map<String, Boolean>> getFileStates();
    int getFileCount();
}
