/*
 * Defers a folder scan until subscription. call passes the stored path and flag to
 * FolderScanModel.emitScannedFolders, which queries the DAOs and emits one list per subscription.
 */
package com.evsatix.player.player.models.impl;

import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class ScanFoldersOnSubscribe implements Observable.OnSubscribe<List<PlayFolder>> {
    private final String path;
    /**
     * Passed through as the flag argument, where it only sets the expanded state of every returned
     * entry; it does not cause deeper directories to be scanned.
     */
    private final boolean recursive;

    private ScanFoldersOnSubscribe(String path, boolean recursive) {
        this.path = path;
        this.recursive = recursive;
    }

    public static Observable.OnSubscribe<List<PlayFolder>> create(String path,
                                                                  boolean recursive) {
        return createFromPath(path, recursive);
    }

    private static Observable.OnSubscribe<List<PlayFolder>> createFromPath(String path,
                                                                           boolean recursive) {
        return new ScanFoldersOnSubscribe(path, recursive);
    }

    @Override
    public void call(Subscriber<? super List<PlayFolder>> subscriber) {
        FolderScanModel.emitScannedFolders(this.path, this.recursive, subscriber);
    }
}
