package com.evsatix.player.player.presenter;

import rx.functions.Action1;

final class FolderErrorAction implements Action1 {
    private final PlayFolderManagePresenter arg$1;

    private FolderErrorAction(PlayFolderManagePresenter playFolderManagePresenter) {
        this.arg$1 = playFolderManagePresenter;
    }

    public static Action1 lambdaFactory$(PlayFolderManagePresenter playFolderManagePresenter) {
        return new FolderErrorAction(playFolderManagePresenter);
    }

    private static Action1 get$Lambda(PlayFolderManagePresenter playFolderManagePresenter) {
        return new FolderErrorAction(playFolderManagePresenter);
    }

    @Override
    public void call(Object obj) {
        this.arg$1.onUnlockError((Throwable) obj);
    }
}
