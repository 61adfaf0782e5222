/*
 * Wraps a folder list as an RxJava OnSubscribe for FolderListPresenter.hideFolders. Each
 * subscription runs selectAll, which marks every folder selected and expanded, then emits the same
 * list once and completes.
 */
package com.evsatix.player.player.presenter;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class SelectFoldersOnSubscribe implements Observable.OnSubscribe {
    private final List folders;

    private SelectFoldersOnSubscribe(List folders) {
        this.folders = folders;
    }

    public static Observable.OnSubscribe create(List folders) {
        return new SelectFoldersOnSubscribe(folders);
    }

    private static Observable.OnSubscribe get$Lambda(List folders) {
        return new SelectFoldersOnSubscribe(folders);
    }

    @Override
    public void call(Object obj) {
        FolderListPresenter.selectAll(this.folders, (Subscriber) obj);
    }
}
