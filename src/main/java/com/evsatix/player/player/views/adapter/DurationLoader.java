/*
 * Observable source that, on subscription, reads the playback duration of the first file in the
 * presenter's video group at a given position and stores it on that entry.
 */
package com.evsatix.player.player.views.adapter;

import android.media.MediaMetadataRetriever;

import com.evsatix.player.base.database.model.entity.MediaItem;
import com.evsatix.player.own.models.db.entity.PrivateScopeEntity;

import rx.Observable;
import rx.Subscriber;

class DurationLoader implements Observable.OnSubscribe<Boolean> {

    final FolderPresenter presenter;
    final int position;

    DurationLoader(FolderPresenter folderPresenter, int position) {
        this.presenter = folderPresenter;
        this.position = position;
    }

    public void call(Subscriber<? super Boolean> subscriber) {
        loadDuration(subscriber);
    }

    /**
     * The first item must be both a MediaItem and a PrivateScopeEntity; an empty list, a failed
     * cast, a bad path or a missing duration (Long.parseLong on null throws) all reach onError
     * instead of emitting true.
     */
    public void loadDuration(final Subscriber<? super Boolean> subscriber) {
        try {
            this.presenter.retriever.setDataSource(((MediaItem) this.presenter.videos.get(this.position).getItems().get(0)).getFilePath());
            // The duration key yields milliseconds as a decimal string.
            long parseLong = Long.parseLong(this.presenter.retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            ((PrivateScopeEntity) this.presenter.videos.get(this.position).getItems().get(0)).setDuration(parseLong);
            subscriber.onNext(true);
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }
}
