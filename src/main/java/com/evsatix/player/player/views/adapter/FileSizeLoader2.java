/*
 * Fills in a video's file size in the background for VideoFolderAdapter. It looks up the first
 * item of the folder at the given row, reads the file's length and stores it on that item, then
 * emits true to the subscriber.
 */
package com.evsatix.player.player.views.adapter;

import com.evsatix.player.player.scan.entity.CacheVideoEntity;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

class FileSizeLoader2 implements Observable.OnSubscribe {
    final VideoFolderAdapter adapter;
    final int position;

    FileSizeLoader2(VideoFolderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void call(Object subscriber) {
        loadFileSize((Subscriber<? super Boolean>) subscriber);
    }

    public void loadFileSize(Subscriber<? super Boolean> subscriber) {
        try {
            File file = new File(((CacheVideoEntity) adapter.folders.get(position).getItems().get(0)).getPath());
            // A file that does not exist keeps its old size, yet true is still emitted below.
            if (file != null && file.exists()) {
                CacheVideoEntity item = (CacheVideoEntity) adapter.folders.get(position).getItems().get(0);
                item.setSize(file.length());
            }
            subscriber.onNext(true);
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }
}
