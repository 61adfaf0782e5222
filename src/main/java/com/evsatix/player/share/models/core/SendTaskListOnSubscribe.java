/*
 * Deferred query for send tasks. create stores the string, and each subscription passes it with
 * the subscriber to SendTaskRepository.emitSendTasks, which filters the tasks by it.
 */
package com.evsatix.player.share.models.core;

import rx.Observable;
import rx.Subscriber;

final class SendTaskListOnSubscribe implements Observable.OnSubscribe{
    private final String taskId;
    private SendTaskListOnSubscribe( String taskId) {
        this.taskId = taskId;
    }

    public static Observable.OnSubscribe create(String taskId) {
        return new SendTaskListOnSubscribe(taskId);
    }

    @Override
    public void call(Object subscriber) {
        SendTaskRepository.emitSendTasks(this.taskId,(Subscriber) subscriber);
    }
}
