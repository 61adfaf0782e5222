package com.evsatix.player.player.presenter;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class SelectFolderListOnSubscribe implements Observable.OnSubscribe {
    private final List arg$1;

    private SelectFolderListOnSubscribe(List list) {
        this.arg$1 = list;
    }

    public static Observable.OnSubscribe lambdaFactory$(List list) {
        return new SelectFolderListOnSubscribe(list);
    }

    private static Observable.OnSubscribe get$Lambda(List list) {
        return new SelectFolderListOnSubscribe(list);
    }

    @Override
    public void call(Object obj) {
        PlayFolderPresenter2.selectFolders(this.arg$1, (Subscriber) obj);
    }
}
