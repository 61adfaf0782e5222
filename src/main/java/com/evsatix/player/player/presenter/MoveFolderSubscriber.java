/*
 * Finishes the folder screen once a folder save completes and broadcasts the change on RxBus under
 * three tags. These are "move_success", then "folder_move_success" carrying folderId and scope,
 * then "move_scope_success" carrying scope. The emitted Long value is ignored, and an error
 * produces neither the finish nor any event.
 */
package com.evsatix.player.player.presenter;

import com.hwangjr.rxbus.RxBus;
import com.evsatix.player.bean.EventMove;
import com.evsatix.player.bean.EventPirvateScope;
import com.evsatix.player.bean.FolderMove;

import rx.Subscriber;

class MoveFolderSubscriber extends Subscriber<Long> {

    final PlayFolderPresenter presenter;
    /**
     * In PlayFolderPresenter.showFolderDetail these two values come from filterCondition and
     * removedName.
     */
    final int folderId;
    final String scope;

    MoveFolderSubscriber(PlayFolderPresenter presenter,int folderId,String scope) {
        this.presenter = presenter;
        this.folderId=folderId;
        this.scope=scope;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Long aLong) {
        onFolderMoved(aLong);
    }

    public void onFolderMoved(Long movedResult){
        presenter.view.finish();
        RxBus.get().post("move_success", new EventMove(true));

        RxBus.get().post("folder_move_success", new FolderMove(folderId,scope,true));

        RxBus.get().post("move_scope_success", new EventPirvateScope(scope,true));
    }
}
