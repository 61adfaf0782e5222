/*
 * Handles a Long check result for one folder. A result of zero asks the view for its subtitle
 * config. Any other value queries the folders again on the shared background executor and delivers
 * them on the main thread to an UnlockSubscriber built around this subscriber.
 */
package com.evsatix.player.own.presenter;

import com.evsatix.player.common.BackgroundExecutor;
import com.evsatix.player.player.models.db.entity.PlayFolder;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class FolderCheckSubscriber extends Subscriber<Long> {

    final PrivateFolderPresenter presenter;
    /**
     * May be null; in that case queryFolders is called with a null id instead of failing.
     */
    final PlayFolder folder;

    FolderCheckSubscriber(PrivateFolderPresenter presenter, PlayFolder folder) {
        this.presenter = presenter;
        this.folder = folder;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Long o) {
        onUnlockChecked(o);
    }

    public void onUnlockChecked(Long result) {
        // The Long is unboxed for the comparison, so a null emission throws NullPointerException
        // here.
        if (result == 0) {
            presenter.view.getSubtitleConfig();
        } else {
            presenter.model.queryFolders(folder == null ? null : folder.getId()).subscribeOn(Schedulers.from(BackgroundExecutor.getInstance())).observeOn(AndroidSchedulers.mainThread()).subscribe(new UnlockSubscriber(this));
        }
    }

}
