/*
 * Observable source that, on subscription, records the on-disk byte length of the first file in
 * the presenter's video group at a given position.
 */
package com.evsatix.player.player.views.adapter;

import com.evsatix.player.own.models.db.entity.PrivateScopeEntity;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

class FileSizeLoader implements Observable.OnSubscribe<Boolean> {

    final FolderPresenter presenter;
    final int position;

    FileSizeLoader(FolderPresenter folderPresenter, int position) {
        this.presenter = folderPresenter;
        this.position = position;
    }

    public void call(Subscriber<? super Boolean> subscriber) {
        loadFileSize(subscriber);
    }

    public void loadFileSize(final Subscriber<? super Boolean> subscriber) {
        try {
            File file = new File(((PrivateScopeEntity) this.presenter.videos.get(this.position).getItems().get(0)).getFilePath());
            // A missing file leaves the stored size unchanged yet still emits true; only
            // exceptions, such as a null path or an empty item list, reach onError.
            if (file != null && file.exists()) {
                ((PrivateScopeEntity) this.presenter.videos.get(this.position).getItems().get(0)).setFileSize(file.length());
            }
            subscriber.onNext(true);
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }
}
