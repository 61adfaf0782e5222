/*
 * Defers PlayFolderModel.saveFolder's work until subscription, when call runs moveCacheFiles on
 * the stored model with the target folder and source list. Folder and list are stored as given, so
 * changes made to them before subscribing are seen by the move, and each new subscription repeats
 * it.
 */
package com.evsatix.player.player.models.impl;

import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class MoveCacheOnSubscribe implements Observable.OnSubscribe<Long> {
    /**
     * Needed because moveCacheFiles is an instance method, unlike the static emit methods used by
     * the other subscribers.
     */
    private final PlayFolderModel model;
    private final PlayFolder folder;
    private final List list;

    private MoveCacheOnSubscribe(PlayFolderModel model, PlayFolder folder, List list) {
        this.model = model;
        this.folder = folder;
        this.list = list;
    }

    public static Observable.OnSubscribe<Long> create(PlayFolderModel model, PlayFolder folder,
                                                      List list) {
        return createFromModel(model, folder, list);
    }

    private static Observable.OnSubscribe<Long> createFromModel(PlayFolderModel model,
                                                                PlayFolder folder, List list) {
        return new MoveCacheOnSubscribe(model, folder, list);
    }

    @Override
    public void call(Subscriber<? super Long> subscriber) {
        this.model.moveCacheFiles(this.folder, this.list, subscriber);
    }
}
