/*
 * Declares two send-task lookups as RxJava observables: one emits a list of tasks for a receiver
 * id, the other a single task for a task id.
 */
package com.evsatix.player.share.models;

import com.evsatix.fileshare.protocol.model.SendTaskModel;
import com.evsatix.player.base.prefs.PreferenceStore;

import java.util.List;

import rx.Observable;

public interface SendTaskQueryModel extends PreferenceStore {

    Observable<List<SendTaskModel>> getSendTasks(String receiverId);

    Observable<SendTaskModel> getSendTask(String sendTaskId);
}
