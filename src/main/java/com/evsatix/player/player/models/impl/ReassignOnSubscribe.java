/*
 * Defers PlayFolderModel.updateFolder's work. Every subscription calls emitReassignedVideos with
 * the stored base folder and list, which emits one Long count and completes, or signals onError.
 */
package com.evsatix.player.player.models.impl;

import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class ReassignOnSubscribe implements Observable.OnSubscribe<Long> {
    private final PlayFolder folder;
    /**
     * Raw list whose elements are cast to PlayFolder inside emitReassignedVideos.
     */
    private final List list;

    private ReassignOnSubscribe(PlayFolder folder, List list) {
        this.folder = folder;
        this.list = list;
    }

    public static Observable.OnSubscribe<Long> create(PlayFolder folder, List list) {
        return createFromFolder(folder, list);
    }

    private static Observable.OnSubscribe<Long> createFromFolder(PlayFolder folder, List list) {
        return new ReassignOnSubscribe(folder, list);
    }

    @Override
    public void call(Subscriber<? super Long> subscriber) {
        PlayFolderModel.emitReassignedVideos(this.folder, this.list, subscriber);
    }
}
