/*
 * Action1 that is the error callback of PlayFolderManagePresenter.showFolderFiles. It casts the
 * received value to Throwable and passes it to onUnlockError, which switches the view to its empty
 * state.
 */
package com.evsatix.player.player.presenter;

import rx.functions.Action1;

final class FolderErrorAction implements Action1 {
    private final PlayFolderManagePresenter presenter;

    private FolderErrorAction(PlayFolderManagePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(PlayFolderManagePresenter presenter) {
        return new FolderErrorAction(presenter);
    }

    private static Action1 get$Lambda(PlayFolderManagePresenter presenter) {
        return new FolderErrorAction(presenter);
    }

    @Override
    public void call(Object obj) {
        this.presenter.onUnlockError((Throwable) obj);
    }
}
