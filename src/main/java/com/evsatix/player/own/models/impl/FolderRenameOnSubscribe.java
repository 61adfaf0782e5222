/*
 * Captures one PlayFolder and, on each subscription, passes it with the subscriber to the static
 * PlayFolderModelImpl.emitRenamedFolder. Nothing runs until something subscribes, and each
 * resubscription repeats the call.
 */
package com.evsatix.player.own.models.impl;

import com.evsatix.player.player.models.db.entity.PlayFolder;

import rx.Observable;
import rx.Subscriber;

final class FolderRenameOnSubscribe implements Observable.OnSubscribe {
    private final PlayFolder playFolder;

    private FolderRenameOnSubscribe(PlayFolder playFolder) {
        this.playFolder = playFolder;
    }

    public static Observable.OnSubscribe create(PlayFolder playFolder) {
        return new FolderRenameOnSubscribe(playFolder);
    }

    private static Observable.OnSubscribe newInstance(PlayFolder playFolder) {
        return new FolderRenameOnSubscribe(playFolder);
    }

    @Override
    public void call(Object object) {
        PlayFolderModelImpl.emitRenamedFolder(this.playFolder, (Subscriber) object);
    }
}
