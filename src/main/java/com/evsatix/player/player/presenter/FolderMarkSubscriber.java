/*
 * Forwards a folder list emitted for FolderListPresenter to its view, treated as a
 * PlayFolderUpdateView, through showFolderList; completion and errors are ignored.
 */
package com.evsatix.player.player.presenter;

import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.views.PlayFolderUpdateView;

import java.util.List;

import rx.Subscriber;

class FolderMarkSubscriber extends Subscriber {
    final FolderListPresenter presenter;

    FolderMarkSubscriber(FolderListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        showFolders((List) o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * The view must be attached and must implement PlayFolderUpdateView when onNext runs, because
     * it is cast without any check.
     */
    public void showFolders(List<PlayFolder> data) {
        ((PlayFolderUpdateView) presenter.view).showFolderList(data);
    }
}
