/*
 * Action1 that is the success callback of PlayFolderManagePresenter.showFolderFiles. It casts the
 * reloaded value to List and passes it to onUnlockSuccess, which shows it and posts an unlock
 * event.
 */
package com.evsatix.player.player.presenter;

import java.util.List;

import rx.functions.Action1;

final class FolderSuccessAction implements Action1 {
    private final PlayFolderManagePresenter presenter;

    private FolderSuccessAction(PlayFolderManagePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(PlayFolderManagePresenter presenter) {
        return new FolderSuccessAction(presenter);
    }

    private static Action1 get$Lambda(PlayFolderManagePresenter presenter) {
        return new FolderSuccessAction(presenter);
    }

    @Override
    public void call(Object obj) {
        this.presenter.onUnlockSuccess((List) obj);
    }
}
