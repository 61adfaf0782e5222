/*
 * Deferred lookup of a single send task. create stores the string, and each subscription passes it
 * with the subscriber to SendTaskRepository.emitSendTask.
 */
package com.evsatix.player.share.models.core;

import rx.Observable;
import rx.Subscriber;

final class SendTaskOnSubscribe implements Observable.OnSubscribe{
    private final String taskId;
    private SendTaskOnSubscribe( String taskId) {
        this.taskId = taskId;
    }

    public static Observable.OnSubscribe create(String taskId) {
        return new SendTaskOnSubscribe(taskId);
    }
    @Override
    public void call(Object subscriber) {
        SendTaskRepository.emitSendTask(this.taskId,(Subscriber) subscriber);
    }
}
