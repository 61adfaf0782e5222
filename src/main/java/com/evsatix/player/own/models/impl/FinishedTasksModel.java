/*
 * Download history model. loadHistory returns a cold Observable, and each subscription runs
 * FinishedTasksOnSubscribe on a new thread. That OnSubscribe calls emitFinishedTasks, which pushes
 * one task list from DownloadManager2 and completes.
 */
package com.evsatix.player.own.models.impl;

import com.evsatix.downloader.model.DownloadTask;
import com.evsatix.downloader.core.DownloadManager2;
import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.own.models.DownloadHistoryModel;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class FinishedTasksModel extends BaseModel implements DownloadHistoryModel {

    @Inject
    public FinishedTasksModel() {
    }

    @Override
    public Observable<List<DownloadTask>> loadHistory() {
        return Observable.create(FinishedTasksOnSubscribe.create()).subscribeOn(Schedulers.newThread());
    }

    static void emitFinishedTasks(Subscriber s) {
        // The list is fetched when a subscriber arrives, not when loadHistory is called.
        s.onNext(DownloadManager2.getInstance().getUnfinishedTasks());
        s.onCompleted();
    }
}
