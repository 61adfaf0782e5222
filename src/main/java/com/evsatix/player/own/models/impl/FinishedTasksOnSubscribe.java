/*
 * Shared OnSubscribe that passes every subscriber to FinishedTasksModel.emitFinishedTasks, which
 * emits one task list and completes.
 */
package com.evsatix.player.own.models.impl;

import rx.Observable;
import rx.Subscriber;

final class FinishedTasksOnSubscribe implements Observable.OnSubscribe {

    /**
     * One instance serves all subscribers because call keeps no state.
     */
    private static final FinishedTasksOnSubscribe instance = new FinishedTasksOnSubscribe();

    private FinishedTasksOnSubscribe() {
    }

    public static Observable.OnSubscribe create() {
        return instance;
    }

    @Override
    public void call(Object o) {
        FinishedTasksModel.emitFinishedTasks((Subscriber) o);
    }
}
