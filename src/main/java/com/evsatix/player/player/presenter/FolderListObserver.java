/*
 * Forwards a folder list emitted for PlayFolderPresenter2 to that presenter's view, treated as a
 * PlayFolderAddView; completion and errors are ignored.
 */
package com.evsatix.player.player.presenter;

import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.views.PlayFolderAddView;

import java.util.List;

import rx.Subscriber;

class FolderListObserver extends Subscriber {
    final PlayFolderPresenter2 presenter;

    FolderListObserver(PlayFolderPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object folders) {
        showFolders((List) folders);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    /**
     * Neither a null check nor a type check guards the view, so it must be attached and must
     * implement PlayFolderAddView when onNext runs.
     */
    public void showFolders(List<PlayFolder> data) {
        ((PlayFolderAddView) presenter.view).showFolders(data);
    }
}
