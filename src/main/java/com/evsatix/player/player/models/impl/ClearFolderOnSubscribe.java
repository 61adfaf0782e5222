/*
 * Defers clearing of folder links until subscription. call hands the stored list and DAO to
 * FolderScanModel.emitClearedFolders, so the database writes run again on every subscribe, on
 * whatever thread subscribes.
 */
package com.evsatix.player.player.models.impl;

import com.evsatix.player.player.models.db.CacheVideoDao;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class ClearFolderOnSubscribe implements Observable.OnSubscribe<Boolean> {
    /**
     * Raw list. Each element is cast to PlayFolder downstream, and an element of another type
     * reaches the subscriber as onError.
     */
    private final List list;
    private final CacheVideoDao database;

    private ClearFolderOnSubscribe(List list, CacheVideoDao database) {
        this.list = list;
        this.database = database;
    }

    public static Observable.OnSubscribe<Boolean> create(List list, CacheVideoDao database) {
        return createFromList(list, database);
    }

    private static Observable.OnSubscribe<Boolean> createFromList(List list, CacheVideoDao database) {
        return new ClearFolderOnSubscribe(list, database);
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        FolderScanModel.emitClearedFolders(this.list, this.database, subscriber);
    }
}
