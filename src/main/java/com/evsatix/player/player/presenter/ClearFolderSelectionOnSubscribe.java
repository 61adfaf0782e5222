/*
 * Wraps a folder list as an RxJava OnSubscribe. Each subscription passes the stored list and the
 * subscribing Subscriber to PlayFolderPresenter2.deselectFolders, and any emission to that
 * subscriber comes from there.
 */
package com.evsatix.player.player.presenter;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class ClearFolderSelectionOnSubscribe implements Observable.OnSubscribe {
    private final List folders;

    private ClearFolderSelectionOnSubscribe(List folders) {
        this.folders = folders;
    }

    public static Observable.OnSubscribe create(List folders) {
        return new ClearFolderSelectionOnSubscribe(folders);
    }

    private static Observable.OnSubscribe get$Lambda(List folders) {
        return new ClearFolderSelectionOnSubscribe(folders);
    }

    @Override
    public void call(Object obj) {
        // RxJava 1 passes the subscriber as a raw Object, so it is cast back before being handed
        // on.
        PlayFolderPresenter2.deselectFolders(this.folders, (Subscriber) obj);
    }
}
