/*
 * Func1 for the flatMap in PlayFolderManagePresenter.showFolderFiles that holds a presenter and a
 * folder id. It turns each value emitted by folderModel.removeFolders into the Observable from
 * loadPlayFolder, which re-queries the folders under that id.
 */
package com.evsatix.player.player.presenter;

import rx.functions.Func1;

final class FolderCheckFlatMap implements Func1 {
    private final String folderId;
    private final PlayFolderManagePresenter presenter;

    private FolderCheckFlatMap(PlayFolderManagePresenter presenter, String folderId) {
        this.presenter = presenter;
        this.folderId = folderId;
    }

    public static Func1 create(PlayFolderManagePresenter presenter, String folderId) {
        return new FolderCheckFlatMap(presenter, folderId);
    }

    private static Func1 get$Lambda(PlayFolderManagePresenter presenter, String folderId) {
        return new FolderCheckFlatMap(presenter, folderId);
    }

    @Override
    public Object call(Object obj) {
        // The upstream value is cast to Boolean; a value of another type fails here and the chain
        // reaches FolderErrorAction.
        return this.presenter.loadPlayFolder(this.folderId, (Boolean) obj);
    }
}
