/*
 * Runs on subscription to fill in the byte size of the first cached video in the adapter's videos
 * entry at position, taken from the file on disk, and then emits true. A missing file leaves the
 * stored size untouched but still emits true. Exceptions, such as a bad position or a failed cast,
 * are printed and sent to onError.
 */
package com.evsatix.player.player.views.adapter;

import com.evsatix.player.player.scan.entity.CacheVideoEntity;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

class CacheSizeLoader implements Observable.OnSubscribe {
    final PlayFolderAdapter2 adapter;
    final int position;

    CacheSizeLoader(PlayFolderAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void call(Object subscriber) {
        loadFileSize((Subscriber<? super Boolean>)subscriber);
    }

    public void loadFileSize(Subscriber<? super Boolean> subscriber) {
        try {
            CacheVideoEntity entity = (CacheVideoEntity)adapter.videos.get(position).getItems().get(0);
            File fileSize = new File(entity.getPath());

            if (fileSize != null && fileSize.exists()) {
                ((CacheVideoEntity)adapter.videos.get(position).getItems().get(0)).setSize(fileSize.length());
            }
            subscriber.onNext(true);
        } catch (Exception exc) {
            exc.printStackTrace();
            subscriber.onError(exc);
        }
    }
}
