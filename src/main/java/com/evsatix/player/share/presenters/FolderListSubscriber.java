/*
 * Receives the folder list for FolderListPresenter and drives its share-folders view. onStart
 * calls onLinkCreated, a result shows the folders and then hides loading, and an error only hides
 * loading.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.share.views.ShareFoldersPresenterView;

import java.util.List;

import rx.Subscriber;

class FolderListSubscriber extends Subscriber {
    final FolderListPresenter presenter;

    FolderListSubscriber(FolderListPresenter folderListPresenter){
        this.presenter =  folderListPresenter;
    }

    /**
     * The item is cast to a raw List and passed on as a list of PlayFolder. An item that is not a
     * List throws ClassCastException here.
     */
    public void onNext(Object o) {
        showFolders((List) o);
    }

    public void onStart() {
        super.onStart();
        ((ShareFoldersPresenterView) presenter.view).onLinkCreated();
    }

    public void onCompleted() {
    }

    public void onError(Throwable e) {
        ((ShareFoldersPresenterView) presenter.view).hideLoading();
    }

    public void showFolders(List<PlayFolder> folders) {

        ((ShareFoldersPresenterView)presenter. view).showFolders(folders);
        ((ShareFoldersPresenterView)presenter. view).hideLoading();
    }
}
