/*
 * Final step of the unlock flow started by FolderCheckSubscriber. With the reloaded folders it
 * reloads the subtitle, shows the list, and posts EventUnLock(true) under "un_private_success".
 * Errors and completion are ignored.
 */
package com.evsatix.player.own.presenter;

import com.hwangjr.rxbus.RxBus;
import com.evsatix.player.bean.EventUnLock;
import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

import rx.Subscriber;

class UnlockSubscriber extends Subscriber<List<PlayFolder>> {

    /**
     * Kept only to reach the view of its PrivateFolderPresenter.
     */
    final FolderCheckSubscriber checkSubscriber;

    UnlockSubscriber(FolderCheckSubscriber checkSubscriber) {
        this.checkSubscriber = checkSubscriber;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(List<PlayFolder> list) {
        onUnlocked(list);
    }

    public void onUnlocked(List<PlayFolder> play) {
        checkSubscriber.presenter.view.reloadSubtitle();
        checkSubscriber.presenter.view.showFolders(play);
        // Posted after the view updates, even when the list is empty.
        RxBus.get().post("un_private_success", new EventUnLock(true));
    }
}
