/*
 * Wraps a folder list as an RxJava OnSubscribe for FolderListPresenter.showFolders. Each
 * subscription runs deselectAll on the stored list, which clears every folder's expanded and
 * selected flags and then emits the same list once before completing.
 */
package com.evsatix.player.player.presenter;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class DeselectFoldersOnSubscribe implements Observable.OnSubscribe {
    private final List folders;

    private DeselectFoldersOnSubscribe(List folders) {
        this.folders = folders;
    }

    public static Observable.OnSubscribe create(List folders) {
        return new DeselectFoldersOnSubscribe(folders);
    }

    private static Observable.OnSubscribe get$Lambda(List folders) {
        return new DeselectFoldersOnSubscribe(folders);
    }

    @Override
    public void call(Object obj) {
        FolderListPresenter.deselectAll(this.folders, (Subscriber) obj);
    }
}
