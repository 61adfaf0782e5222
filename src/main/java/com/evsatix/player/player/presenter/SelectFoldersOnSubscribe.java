package com.evsatix.player.player.presenter;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class SelectFoldersOnSubscribe implements Observable.OnSubscribe {
    private final List arg$1;

    private SelectFoldersOnSubscribe(List list) {
        this.arg$1 = list;
    }

    public static Observable.OnSubscribe lambdaFactory$(List list) {
        return new SelectFoldersOnSubscribe(list);
    }

    private static Observable.OnSubscribe get$Lambda(List list) {
        return new SelectFoldersOnSubscribe(list);
    }

    @Override
    public void call(Object obj) {
        FolderListPresenter.selectAll(this.arg$1, (Subscriber) obj);
    }
}
