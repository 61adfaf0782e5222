/*
 * Exposes send-task database queries as Observables, mirroring the receive side. Each getter
 * creates an OnSubscribe that calls a static emit method here when subscribed. That method reads
 * from SqliteSendTaskDao, emits one value and completes.
 */
package com.evsatix.player.share.models.core;

import com.evsatix.fileshare.database.SqliteSendTaskDao;
import com.evsatix.fileshare.protocol.model.SendTaskModel;
import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.share.models.SendTaskQueryModel;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class SendTaskRepository extends BaseModel implements SendTaskQueryModel {
  @Inject public SendTaskRepository() {
  }

  @Override
  public Observable<List<SendTaskModel>> getSendTasks(String ip) {
    return Observable.create(SendTaskListOnSubscribe.create(ip));
  }

  static void emitSendTasks(String ip, Subscriber subscriber) {
    // The ip argument is passed unchanged to findAllByImei. The returned list, possibly null or
    // empty, is emitted as the single value.
    List<SendTaskModel> list = SqliteSendTaskDao.getInstance().findAllByImei(ip);
    subscriber.onNext(list);
    subscriber.onCompleted();
  }

  @Override
  public Observable<SendTaskModel> getSendTask(String taskId) {
    return Observable.create(SendTaskOnSubscribe.create(taskId));
  }

  static void emitSendTask(String taskId, Subscriber subscriber) {
    // Looks one task up with queryById and emits the result even if it is null, then completes.
    SendTaskModel item = SqliteSendTaskDao.getInstance().queryById(taskId);
    subscriber.onNext(item);
    subscriber.onCompleted();
  }
}
