/*
 * Supplies all download tasks as an RxJava Observable subscribed on a new thread;
 * emitDownloadTasks sends the download manager's full task list, then completion, or an error if
 * reading fails.
 */
package com.evsatix.player.own.models.impl;

import com.evsatix.downloader.model.DownloadTask;
import com.evsatix.downloader.core.DownloadManager2;
import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.own.models.DownloadListModel;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class DownloadTasksModel extends BaseModel implements DownloadListModel {

    @Inject
    public DownloadTasksModel() {
    }

    @Override
    public Observable<List<DownloadTask>> loadDownloads() {
        Observable observable = null;
        try {
            observable = Observable.create(DownloadTasksOnSubscribe.create()).subscribeOn(Schedulers.newThread());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Null when building the Observable threw, since the exception is only printed.
        return observable;
    }

    static void emitDownloadTasks(Subscriber s) {
        try {
            // One list is emitted, and any exception goes to onError, so no completion follows a
            // failure.
            s.onNext(DownloadManager2.getInstance().getAllTasks());
            s.onCompleted();
        } catch (Exception e) {
            s.onError(e);
        }
    }
}
