package com.evsatix.player.player.presenter;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class DeselectFoldersOnSubscribe implements Observable.OnSubscribe {
    private final List arg$1;

    private DeselectFoldersOnSubscribe(List list) {
        this.arg$1 = list;
    }

    public static Observable.OnSubscribe lambdaFactory$(List list) {
        return new DeselectFoldersOnSubscribe(list);
    }

    private static Observable.OnSubscribe get$Lambda(List list) {
        return new DeselectFoldersOnSubscribe(list);
    }

    @Override
    public void call(Object obj) {
        FolderListPresenter.deselectAll(this.arg$1, (Subscriber) obj);
    }
}
