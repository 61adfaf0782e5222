/*
 * Delivers a loaded folder list to the presenter's view: each emitted list is passed unchanged to
 * showFolders, and errors and completion produce no view change.
 */
package com.evsatix.player.player.presenter;

import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

import rx.Subscriber;

class FolderListCallback2 extends Subscriber<List<PlayFolder>> {

    final PlayFolderPresenter presenter;

    FolderListCallback2(PlayFolderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(List<PlayFolder> playFolders) {
        onFoldersLoaded(playFolders);
    }

    public void onFoldersLoaded(List<PlayFolder> folders) {
            // Runs on the thread the observable is observed on, which PlayFolderPresenter sets to
            // the Android main thread.
            presenter.view.showFolders(folders);
    }
}
