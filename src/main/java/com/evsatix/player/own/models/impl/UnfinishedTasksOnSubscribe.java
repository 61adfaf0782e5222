/*
 * Shared OnSubscribe that passes every subscriber to UnfinishedTasksModel.emitUnfinishedTasks,
 * which emits one task list and completes.
 */
package com.evsatix.player.own.models.impl;

import rx.Observable;
import rx.Subscriber;

final class UnfinishedTasksOnSubscribe implements Observable.OnSubscribe {

    /**
     * One instance serves all subscribers because call keeps no state.
     */
    private static final UnfinishedTasksOnSubscribe instance = new UnfinishedTasksOnSubscribe();

    private UnfinishedTasksOnSubscribe() {
    }

    public static Observable.OnSubscribe create() {
        return instance;
    }

    @Override
    public void call(Object o) {
        UnfinishedTasksModel.emitUnfinishedTasks((Subscriber) o);
    }
}
