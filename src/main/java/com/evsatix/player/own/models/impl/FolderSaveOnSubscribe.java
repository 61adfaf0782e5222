/*
 * Captures one PlayFolder and, on each subscription, passes it with the subscriber to the static
 * PlayFolderModelImpl.emitSavedFolder. The folder is held by reference, so the call sees any
 * changes made to it before subscription.
 */
package com.evsatix.player.own.models.impl;

import com.evsatix.player.player.models.db.entity.PlayFolder;

import rx.Observable;
import rx.Subscriber;

final class FolderSaveOnSubscribe implements Observable.OnSubscribe {
    private final PlayFolder playFolder;

    private FolderSaveOnSubscribe(PlayFolder playFolder) {
        this.playFolder = playFolder;
    }

    public static Observable.OnSubscribe create(PlayFolder playFolder) {
        return new FolderSaveOnSubscribe(playFolder);
    }

    private static Observable.OnSubscribe newInstance(PlayFolder playFolder) {
        return new FolderSaveOnSubscribe(playFolder);
    }

    @Override
    public void call(Object object) {
        PlayFolderModelImpl.emitSavedFolder(this.playFolder, (Subscriber) object);
    }
}
