/*
 * Runs as an Rx source. It reads the playback duration of the first item in the adapter's folder
 * at a fixed index, using the adapter's shared metadata retriever, stores that duration on the
 * item and emits true. The folder is looked up when the source runs, so the work applies to
 * whichever folder holds that index at that moment.
 */
package com.evsatix.player.player.views.adapter;

import android.media.MediaMetadataRetriever;

import com.evsatix.player.base.database.model.entity.MediaItem;
import com.evsatix.player.own.models.db.entity.PrivateScopeEntity;

import rx.Observable;
import rx.Subscriber;

class DurationExtractor implements Observable.OnSubscribe{
    final PrivateFolderAdapter adapter;
    final int position;

    DurationExtractor(PrivateFolderAdapter adapter, int pos){
        this.adapter = adapter;
        position = pos;
    }

    @Override
    public void call(Object o) {
        extractDuration((Subscriber<? super  Boolean>)o);
    }

    public void extractDuration(Subscriber<? super  Boolean> s){
        try {
            adapter.retriever.setDataSource(((MediaItem) adapter.folders.get(position).getItems().get(0)).getPath());
            String durationStr = adapter.retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // parseLong throws on a null or non-numeric value, so a file without a readable
            // duration reaches onError instead of emitting.
            long duration = Long.parseLong(durationStr);
            ((PrivateScopeEntity)adapter.folders.get(position).getItems().get(0)).setDuration(duration);
            s.onNext(true);
        }catch (Exception e){
            e.printStackTrace();
            s.onError(e);
        }
    }
}
