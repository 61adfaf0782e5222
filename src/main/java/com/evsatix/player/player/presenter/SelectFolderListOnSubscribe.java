/*
 * Wraps a folder list as an RxJava OnSubscribe. Each subscription passes the stored list and the
 * subscribing Subscriber to PlayFolderPresenter2.selectFolders, and whatever that emits to the
 * subscriber is what flows downstream.
 */
package com.evsatix.player.player.presenter;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class SelectFolderListOnSubscribe implements Observable.OnSubscribe {
    private final List folders;

    private SelectFolderListOnSubscribe(List folders) {
        this.folders = folders;
    }

    public static Observable.OnSubscribe create(List folders) {
        return new SelectFolderListOnSubscribe(folders);
    }

    private static Observable.OnSubscribe get$Lambda(List folders) {
        return new SelectFolderListOnSubscribe(folders);
    }

    @Override
    public void call(Object obj) {
        PlayFolderPresenter2.selectFolders(this.folders, (Subscriber) obj);
    }
}
