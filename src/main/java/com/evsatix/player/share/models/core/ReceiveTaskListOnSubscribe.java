/*
 * Deferred query for a list of receive tasks. create stores the given string, and each
 * subscription hands it with the subscriber to ReceiveTaskRepository.emitReceiveTasks, which looks
 * the tasks up by that status.
 */
package com.evsatix.player.share.models.core;

import rx.Observable;
import rx.Subscriber;

final class ReceiveTaskListOnSubscribe implements Observable.OnSubscribe{
    private final String taskId;
    private ReceiveTaskListOnSubscribe( String taskId) {
        this.taskId = taskId;
    }

    public static Observable.OnSubscribe create(String taskId) {
        return new ReceiveTaskListOnSubscribe(taskId);
    }

    @Override
    public void call(Object subscriber) {
        ReceiveTaskRepository.emitReceiveTasks(this.taskId,(Subscriber) subscriber);
    }
}
