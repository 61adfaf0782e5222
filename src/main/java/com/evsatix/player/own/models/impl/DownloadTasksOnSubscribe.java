/*
 * Shared OnSubscribe that passes every subscriber to DownloadTasksModel.emitDownloadTasks, which
 * decides what that subscriber receives.
 */
package com.evsatix.player.own.models.impl;

import rx.Observable;
import rx.Subscriber;

final class DownloadTasksOnSubscribe implements Observable.OnSubscribe {

    /**
     * One instance is enough because call keeps no state between subscribers.
     */
    private static final DownloadTasksOnSubscribe instance = new DownloadTasksOnSubscribe();

    private DownloadTasksOnSubscribe() {
    }

    public static Observable.OnSubscribe create() {
        return instance;
    }

    @Override
    public void call(Object o) {
        DownloadTasksModel.emitDownloadTasks((Subscriber) o);
    }
}
