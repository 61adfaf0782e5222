/*
 * Wraps a folder list and a flag as an RxJava OnSubscribe for
 * FolderListPresenter.showFoldersWithState. Each subscription runs applyCheckedState, which sets
 * every folder's expanded flag to the stored value and emits the same list once before completing.
 */
package com.evsatix.player.player.presenter;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class FolderFlagOnSubscribe implements Observable.OnSubscribe {
    private final boolean checked;
    private final List folders;

    /**
     * The parameter order is list first, then flag. create takes its arguments in the same order.
     */
    private FolderFlagOnSubscribe(List folders, boolean checked) {
        this.checked = checked;
        this.folders = folders;
    }

    public static Observable.OnSubscribe create(List folders, boolean checked) {
        return new FolderFlagOnSubscribe(folders, checked);
    }

    private static Observable.OnSubscribe get$Lambda(List folders, boolean checked) {
        return new FolderFlagOnSubscribe(folders, checked);
    }

    @Override
    public void call(Object obj) {
        FolderListPresenter.applyCheckedState(this.folders, this.checked, (Subscriber) obj);
    }
}
