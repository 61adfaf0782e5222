/*
 * Observable source for inserting a folder. Each subscription passes the stored folder, together
 * with the subscriber, to DeviceModelImpl.insertFolderSync, so subscribing twice runs the call
 * twice.
 */
package com.evsatix.player.player.models.impl;

import com.evsatix.player.player.models.db.entity.PlayFolder;

import rx.Observable;
import rx.Subscriber;

final class FolderLoadOnSubscribe implements Observable.OnSubscribe {
    private final PlayFolder folder;

    private FolderLoadOnSubscribe(PlayFolder folder) {
        this.folder = folder;
    }

    public static Observable.OnSubscribe create(PlayFolder folder) {
        return new FolderLoadOnSubscribe(folder);
    }

    @Override
    public void call(Object subscriber) {
        // The subscriber arrives untyped and is cast to Subscriber before it is passed on.
        DeviceModelImpl.insertFolderSync(folder, (Subscriber) subscriber);
    }
}
