/*
 * Contract for a preference-backed model that supplies the download queue as an Rx stream of task
 * lists.
 */
package com.evsatix.player.own.models;

import com.evsatix.downloader.model.DownloadTask;
import com.evsatix.player.base.prefs.PreferenceStore;

import java.util.List;

import rx.Observable;

public interface DownloadQueueModel extends PreferenceStore {

    Observable<List<DownloadTask>> loadQueue();
}
