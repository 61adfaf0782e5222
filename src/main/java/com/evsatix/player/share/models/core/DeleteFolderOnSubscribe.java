/*
 * Adapts a folder deletion to Observable.create: it keeps the path given to create and, on every
 * subscription, passes that path and the subscriber to ShareStatisticsModelImpl.deleteFolderItem,
 * so each new subscriber runs the delete again.
 */
package com.evsatix.player.share.models.core;


import rx.Observable;
import rx.Subscriber;

final class DeleteFolderOnSubscribe implements Observable.OnSubscribe {
    private final String path;
    private DeleteFolderOnSubscribe(String path) {
        this.path = path;
    }
    public static Observable.OnSubscribe create(String path) {
        return new DeleteFolderOnSubscribe(path);
    }
    private static Observable.OnSubscribe createLegacy(String path) {
        return new DeleteFolderOnSubscribe(path);
    }
    @Override
    public void call(Object subscriber) {
        ShareStatisticsModelImpl.deleteFolderItem(this.path, (Subscriber) subscriber);
    }
}
