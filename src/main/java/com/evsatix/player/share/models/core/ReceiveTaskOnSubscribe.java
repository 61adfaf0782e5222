/*
 * Deferred lookup of a single receive task. create stores the string, and each subscription passes
 * it with the subscriber to ReceiveTaskRepository.emitReceiveTask, which fetches the task by that
 * id.
 */
package com.evsatix.player.share.models.core;

import rx.Observable;
import rx.Subscriber;

final class ReceiveTaskOnSubscribe implements Observable.OnSubscribe{
    private final String taskId;
    private ReceiveTaskOnSubscribe( String taskId) {
        this.taskId = taskId;
    }

    public static Observable.OnSubscribe create(String taskId) {
        return new ReceiveTaskOnSubscribe(taskId);
    }
    @Override
    public void call(Object subscriber) {
        ReceiveTaskRepository.emitReceiveTask(this.taskId,(Subscriber) subscriber);
    }
}
