package com.evsatix.player.player.presenter;

import rx.functions.Func1;

final class FolderCheckFlatMap implements Func1 {
    private final String arg$1;
    private final PlayFolderManagePresenter arg$2;

    private FolderCheckFlatMap(PlayFolderManagePresenter playFolderManagePresenter, String str) {
        this.arg$2 = playFolderManagePresenter;
        this.arg$1 = str;
    }

    public static Func1 lambdaFactory$(PlayFolderManagePresenter playFolderManagePresenter, String str) {
        return new FolderCheckFlatMap(playFolderManagePresenter, str);
    }

    private static Func1 get$Lambda(PlayFolderManagePresenter playFolderManagePresenter, String str) {
        return new FolderCheckFlatMap(playFolderManagePresenter, str);
    }

    @Override
    public Object call(Object obj) {
        return this.arg$2.loadPlayFolder(this.arg$1, (Boolean) obj);
    }
}
