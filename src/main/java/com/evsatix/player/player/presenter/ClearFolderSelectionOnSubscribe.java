package com.evsatix.player.player.presenter;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class ClearFolderSelectionOnSubscribe implements Observable.OnSubscribe {
    private final List arg$1;

    private ClearFolderSelectionOnSubscribe(List list) {
        this.arg$1 = list;
    }

    public static Observable.OnSubscribe lambdaFactory$(List list) {
        return new ClearFolderSelectionOnSubscribe(list);
    }

    private static Observable.OnSubscribe get$Lambda(List list) {
        return new ClearFolderSelectionOnSubscribe(list);
    }

    @Override
    public void call(Object obj) {
        PlayFolderPresenter2.deselectFolders(this.arg$1, (Subscriber) obj);
    }
}
