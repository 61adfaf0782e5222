/*
 * Subscriber that forwards each emitted list of shared file entities to the presenter's view;
 * completion and errors are ignored.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.share.models.db.entity.ShareFileEntity;

import java.util.List;

import rx.Subscriber;

class SharedFilesSubscriber extends Subscriber<List<ShareFileEntity>> {

    final SharedFilesPresenter presenter;

    SharedFilesSubscriber(SharedFilesPresenter sharedFilesPresenter) {
        presenter = sharedFilesPresenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * presenter.view is read when the list arrives, so a view must be attached at that time.
     */
    public void showFiles(List<ShareFileEntity> sharedFiles) {
        presenter.view.showFiles(sharedFiles);
    }

    @Override
    public void onNext(List<ShareFileEntity> sharedFiles) {
        showFiles(sharedFiles);
    }
}
