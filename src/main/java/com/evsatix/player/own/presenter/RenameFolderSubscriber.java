/*
 * Applies the Boolean outcome of a folder rename. True updates that folder in the view under the
 * given type and reloads the subtitle. False refreshes the view and shows a rename-failure toast.
 */
package com.evsatix.player.own.presenter;

import com.bfmovies.R;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.player.models.db.entity.PlayFolder;

import rx.Subscriber;

class RenameFolderSubscriber extends Subscriber<Boolean> {

    final PrivateFolderPresenter presenter;
    /**
     * Passed back unchanged, together with the folder, to the view's updateFolder.
     */
    final int type;
    final PlayFolder folder;

    RenameFolderSubscriber(PrivateFolderPresenter presenter, int type, PlayFolder folder) {
        this.presenter = presenter;
        this.type = type;
        this.folder = folder;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Boolean aBoolean) {
        onRenamed(aBoolean);
    }

    public void onRenamed(Boolean result) {
        // Unboxes the result, so a null emission throws NullPointerException.
        if (result) {
            presenter.view.updateFolder(type, this.folder);
            presenter.view.reloadSubtitle();
        } else {
            presenter.view.refresh();
            // The message comes from app string resources through the application context, so it
            // follows the device language.
            presenter.view.showToast(PlayerApplication.getAppContext().getString(R.string.rename_fail));
        }
    }
}
