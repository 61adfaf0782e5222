/*
 * Defers removal of a captured folder list until subscription, then passes that list and the
 * subscriber to FolderModelImpl.doRemoveFolders.
 */
package com.evsatix.player.player.models.impl;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Folder列表移除。
 */

final class FolderListOnSubscribe2 implements Observable.OnSubscribe {
    /**
     * The reference is stored as given, so changes the caller makes to the list before
     * subscription reach the removal.
     */
    private final List folders;

    private FolderListOnSubscribe2(List folders){
        this.folders =folders;
    }
    public static Observable.OnSubscribe create(List folders){
        return new FolderListOnSubscribe2(folders);
    }

    @Override
    public void call(Object subscriber){
        FolderModelImpl.doRemoveFolders(folders, (Subscriber) subscriber);
    }

}
