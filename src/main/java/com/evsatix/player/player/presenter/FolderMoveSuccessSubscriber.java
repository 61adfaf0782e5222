/*
 * Handles the folder list emitted after a folder move for PlayFolderManagePresenter. It shows the
 * list on the manage view, then posts two RxBus events: folder_move_success, carrying the moved
 * folder id, and move_success. Errors post nothing.
 */
package com.evsatix.player.player.presenter;

import com.hwangjr.rxbus.RxBus;
import com.evsatix.player.bean.EventMove;
import com.evsatix.player.bean.FolderMove;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.views.PlayFolderManageView;

import java.util.List;

import rx.Subscriber;

class FolderMoveSuccessSubscriber extends Subscriber {
    final String folderId;
    final PlayFolderManagePresenter presenter;

    /**
     * The value of str is stored as folderId and echoed in the folder_move_success event.
     */
    FolderMoveSuccessSubscriber(PlayFolderManagePresenter presenter, String str) {
        this.presenter = presenter;
        this.folderId = str;
    }


    @Override
    public void onNext(Object o) {
        showMovedFolders((List) o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    public void showMovedFolders(List<PlayFolder> data) {
        ((PlayFolderManageView) presenter.view).showVideos(data);
        // The hashCode passed here belongs to this subscriber instance, not to the folder; the
        // events are posted only after the view has been updated.
        RxBus.get().post("folder_move_success", new FolderMove(hashCode(), this.folderId, true));
        RxBus.get().post("move_success", new EventMove(true));
    }
}
