package com.evsatix.player.player.presenter;

import rx.functions.Func1;

final class FolderSearchFlatMap implements Func1 {
    private final String arg$1;
    private final PlayFolderManagePresenter arg$2;

    private FolderSearchFlatMap(PlayFolderManagePresenter playFolderManagePresenter, String str) {
        this.arg$2 = playFolderManagePresenter;
        this.arg$1 = str;
    }

    public static Func1 lambdaFactory$(PlayFolderManagePresenter playFolderManagePresenter, String str) {
        return new FolderSearchFlatMap(playFolderManagePresenter, str);
    }

    private static Func1 get$Lambda(PlayFolderManagePresenter playFolderManagePresenter, String str) {
        return new FolderSearchFlatMap(playFolderManagePresenter, str);
    }

    @Override
    public Object call(Object obj) {
        return this.arg$2.loadMovedFolder(this.arg$1, (Boolean) obj);
    }
}
