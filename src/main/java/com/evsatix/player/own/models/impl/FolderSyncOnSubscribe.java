/*
 * OnSubscribe that binds a PlayFolderModelImpl to a list of folders. On each subscription it
 * passes both, together with the subscriber, to moveFiles, so that method decides what is emitted
 * and when the stream ends.
 */
package com.evsatix.player.own.models.impl;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class FolderSyncOnSubscribe implements Observable.OnSubscribe {

    private final PlayFolderModelImpl folderModel;
    /**
     * The raw list is stored as given, and the same list is used on every subscription.
     */
    private final List folders;

    private FolderSyncOnSubscribe(PlayFolderModelImpl folderModel, List folders) {
        this.folderModel = folderModel;
        this.folders = folders;
    }

    public static Observable.OnSubscribe create(PlayFolderModelImpl folderModel, List folders) {
        return new FolderSyncOnSubscribe(folderModel, folders);
    }

    private static Observable.OnSubscribe createInternal(PlayFolderModelImpl folderModel, List folders) {
        return new FolderSyncOnSubscribe(folderModel, folders);
    }

    @Override
    public void call(Object o) {
        folderModel.moveFiles(folders,(Subscriber) o);
    }
}
