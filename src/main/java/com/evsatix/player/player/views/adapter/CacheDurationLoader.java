/*
 * Runs when its Observable is subscribed and reads the duration of the first media item in the
 * adapter's videos entry at position, using the adapter's shared MediaMetadataRetriever. The value
 * is stored into that item, and then true is emitted so a subscriber such as
 * CacheDurationLabelSubscriber can redraw. Any exception is printed and passed to onError.
 */
package com.evsatix.player.player.views.adapter;

import android.media.MediaMetadataRetriever;

import com.evsatix.player.base.database.model.entity.MediaItem;
import com.evsatix.player.player.scan.entity.CacheVideoEntity;

import rx.Observable;
import rx.Subscriber;

class CacheDurationLoader implements Observable.OnSubscribe {
    final PlayFolderAdapter2 adapter;
    final int position;

    CacheDurationLoader(PlayFolderAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void call(Object subscriber) {
        loadDuration((Subscriber<? super Boolean>)subscriber);
    }

    public void loadDuration(Subscriber<? super Boolean> subscriber) {
        try {
            adapter.retriever.setDataSource(((MediaItem)adapter.videos.get(position).getItems().get(0)).getPath());
            // METADATA_KEY_DURATION comes back as a millisecond string such as "125000"; a null or
            // non-numeric value makes parseLong throw, which ends in onError.
            long duration = Long.parseLong(adapter.retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));

            CacheVideoEntity entity = (CacheVideoEntity)adapter.videos.get(position).getItems().get(0);
            entity.setDuration(duration);
            subscriber.onNext(true);
        } catch (Exception exc) {
            exc.printStackTrace();
            subscriber.onError(exc);
        }
    }
}
