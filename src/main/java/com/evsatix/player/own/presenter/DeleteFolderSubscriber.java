/*
 * Turns a finished folder deletion into a bus event. Each emitted list, even an empty one, posts
 * EventDelete(true) under "un_delete_success". The list content is not read, and errors and
 * completion are ignored.
 */
package com.evsatix.player.own.presenter;

import com.hwangjr.rxbus.RxBus;
import com.evsatix.player.bean.EventDelete;
import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

import rx.Subscriber;

class DeleteFolderSubscriber extends Subscriber<List<PlayFolder>> {

    final PrivateFolderPresenter presenter;

    DeleteFolderSubscriber(PrivateFolderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(List<PlayFolder> list) {
        onDeleted(list);
    }

    public void onDeleted(List<PlayFolder> list) {
        RxBus.get().post("un_delete_success", new EventDelete(true));
    }
}
