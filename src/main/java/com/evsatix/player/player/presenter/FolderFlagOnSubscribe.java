package com.evsatix.player.player.presenter;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class FolderFlagOnSubscribe implements Observable.OnSubscribe {
    private final boolean arg$1;
    private final List arg$2;

    private FolderFlagOnSubscribe(List list, boolean z) {
        this.arg$1 = z;
        this.arg$2 = list;
    }

    public static Observable.OnSubscribe lambdaFactory$(List list, boolean z) {
        return new FolderFlagOnSubscribe(list, z);
    }

    private static Observable.OnSubscribe get$Lambda(List list, boolean z) {
        return new FolderFlagOnSubscribe(list, z);
    }

    @Override
    public void call(Object obj) {
        FolderListPresenter.applyCheckedState(this.arg$2, this.arg$1, (Subscriber) obj);
    }
}
