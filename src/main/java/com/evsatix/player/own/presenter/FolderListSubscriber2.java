/*
 * Forwards each emitted folder list unchanged to the FolderPresenter's view. Errors and completion
 * are ignored, so a failed query leaves the view as it was.
 */
package com.evsatix.player.own.presenter;

import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

import rx.Subscriber;

class FolderListSubscriber2 extends Subscriber<List<PlayFolder>> {

    final FolderPresenter presenter;

    FolderListSubscriber2(FolderPresenter presenter) {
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
        showFolders(list);
    }

    public void showFolders(List<PlayFolder> list) {
        presenter.view.showPlayFolders(list);
    }
}
