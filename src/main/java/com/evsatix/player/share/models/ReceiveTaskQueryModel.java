/*
 * Declares two receive-task lookups as RxJava observables: one emits a list of tasks for a sender
 * id, the other a single task for a task id.
 */
package com.evsatix.player.share.models;

import com.evsatix.fileshare.protocol.model.ReceiveTaskModel;
import com.evsatix.player.base.prefs.PreferenceStore;

import java.util.List;

import rx.Observable;

public interface ReceiveTaskQueryModel extends PreferenceStore {

    Observable<List<ReceiveTaskModel>> getReceiveTasks(String senderId);

    Observable<ReceiveTaskModel> getReceiveTask(String receiveTaskId);
}
