/*
 * Exposes receive-task database queries as Observables. Each public getter wraps a small
 * OnSubscribe that calls back into one of the static emit methods. The DAO is therefore queried
 * only when someone subscribes, and again on every resubscription.
 */
package com.evsatix.player.share.models.core;

import com.evsatix.fileshare.database.ReceiveTaskDao2;
import com.evsatix.fileshare.protocol.model.ReceiveTaskModel;
import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.share.models.ReceiveTaskQueryModel;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class ReceiveTaskRepository extends BaseModel implements ReceiveTaskQueryModel {
  @Inject public ReceiveTaskRepository() {
  }

  @Override
  public Observable<List<ReceiveTaskModel>> getReceiveTasks(String status) {
    return Observable.create(ReceiveTaskListOnSubscribe.create(status));
  }

  static void emitReceiveTasks(String status, Subscriber subscriber) {
    List<ReceiveTaskModel> tasks = ReceiveTaskDao2.getInstance().findByStatus(status);
    // Whatever findByStatus returns is emitted as-is, null or empty included, followed by
    // completion. This method never calls onError itself.
    subscriber.onNext(tasks);
    subscriber.onCompleted();
  }

  @Override
  public Observable<ReceiveTaskModel> getReceiveTask(String s) {
    return Observable.create(ReceiveTaskOnSubscribe.create(s));
  }

  /**
   * Follows the same one-value-then-complete pattern as emitReceiveTasks, keyed by the id in s and
   * cast to ReceiveTaskModel.
   */
  static void emitReceiveTask(String s, Subscriber subscriber) {
    ReceiveTaskModel item = (ReceiveTaskModel) ReceiveTaskDao2.getInstance().findById(s);
    subscriber.onNext(item);
    subscriber.onCompleted();
  }
}
