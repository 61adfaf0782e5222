/*
 * Defers a folder query by type. Each subscription calls PlayFolderModel.emitFolders with the
 * stored type, which delivers the DAO result as a single list followed by completion, or onError.
 */
package com.evsatix.player.player.models.impl;

import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class LoadFoldersOnSubscribe implements Observable.OnSubscribe<List<PlayFolder>> {
    /**
     * Only 1001 selects listByType; any other value loads every folder.
     */
    private final int folderType;

    private LoadFoldersOnSubscribe(int folderType) {
        this.folderType = folderType;
    }

    public static Observable.OnSubscribe<List<PlayFolder>> create(
            int folderType) {
        return createFromType(folderType);
    }

    private static Observable.OnSubscribe<List<PlayFolder>> createFromType(
            int folderType) {
        return new LoadFoldersOnSubscribe(folderType);
    }

    @Override
    public void call(Subscriber<? super List<PlayFolder>> subscriber) {
        PlayFolderModel.emitFolders(this.folderType, subscriber);
    }
}
