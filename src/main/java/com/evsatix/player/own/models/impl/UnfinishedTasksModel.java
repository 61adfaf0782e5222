/*
 * Download queue model. loadQueue returns a cold Observable, and each subscription runs
 * UnfinishedTasksOnSubscribe on a new thread. That OnSubscribe calls emitUnfinishedTasks, which
 * pushes one task list from DownloadManager2 and completes.
 */
package com.evsatix.player.own.models.impl;

import com.evsatix.downloader.model.DownloadTask;
import com.evsatix.downloader.core.DownloadManager2;
import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.own.models.DownloadQueueModel;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class UnfinishedTasksModel extends BaseModel implements DownloadQueueModel {

    @Inject
    public UnfinishedTasksModel() {
    }

    @Override
    public Observable<List<DownloadTask>> loadQueue() {
        return Observable.create(UnfinishedTasksOnSubscribe.create()).subscribeOn(Schedulers.newThread());
    }

    static void emitUnfinishedTasks(Subscriber s) {
        // The list is fetched when a subscriber arrives, not when loadQueue is called.
        s.onNext(DownloadManager2.getInstance().getFinishedTasks());
        s.onCompleted();
    }
}
