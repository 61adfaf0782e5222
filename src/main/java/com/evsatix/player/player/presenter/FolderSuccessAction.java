package com.evsatix.player.player.presenter;

import java.util.List;

import rx.functions.Action1;

final class FolderSuccessAction implements Action1 {
    private final PlayFolderManagePresenter arg$1;

    private FolderSuccessAction(PlayFolderManagePresenter playFolderManagePresenter) {
        this.arg$1 = playFolderManagePresenter;
    }

    public static Action1 lambdaFactory$(PlayFolderManagePresenter playFolderManagePresenter) {
        return new FolderSuccessAction(playFolderManagePresenter);
    }

    private static Action1 get$Lambda(PlayFolderManagePresenter playFolderManagePresenter) {
        return new FolderSuccessAction(playFolderManagePresenter);
    }

    @Override
    public void call(Object obj) {
        this.arg$1.onUnlockSuccess((List) obj);
    }
}
