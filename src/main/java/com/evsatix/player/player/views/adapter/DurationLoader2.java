/*
 * Reads a video's length in the background for VideoFolderAdapter. For the row at the given
 * position, it points the adapter's shared retriever at the first item of that folder, parses the
 * duration metadata and writes the value into that item. It then emits true to the subscriber, or
 * passes any failure to onError.
 */
package com.evsatix.player.player.views.adapter;

import android.media.MediaMetadataRetriever;

import com.evsatix.player.base.database.model.entity.MediaItem;
import com.evsatix.player.player.scan.entity.CacheVideoEntity;

import rx.Observable;
import rx.Subscriber;

class DurationLoader2 implements Observable.OnSubscribe {
    final VideoFolderAdapter adapter;
    final int position;

    DurationLoader2(VideoFolderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void call(Object subscriber) {
        loadDuration((Subscriber<? super Boolean>) subscriber);
    }

    public void loadDuration(Subscriber<? super Boolean> subscriber) {
        try {
            adapter.retriever.setDataSource(((MediaItem) adapter.folders.get(position).getItems().get(0)).getPath());
            String _duration = adapter.retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // extractMetadata can return null, and parseLong then throws; the catch routes that to
            // onError and leaves the item's stored duration unchanged.
            long duration = Long.parseLong(_duration);
            CacheVideoEntity item = (CacheVideoEntity) adapter.folders.get(position).getItems().get(0);
            item.setDuration(duration);
            subscriber.onNext(true);
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }
}
