/*
 * After a folder update completes, finishes the view and posts an EventPirvateScope for the stored
 * scope under "move_scope_success". The emitted value is not used, and an error leaves the view
 * open with no event.
 */
package com.evsatix.player.player.presenter;

import com.hwangjr.rxbus.RxBus;
import com.evsatix.player.bean.EventPirvateScope;

import rx.Subscriber;

class MoveScopeSubscriber extends Subscriber<Long> {

    final PlayFolderPresenter presenter;
    final String scope;

    MoveScopeSubscriber(PlayFolderPresenter presenter,String scope) {
        this.presenter = presenter;
        this.scope=scope;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Long folderId) {
        onScopeMoved(folderId);
    }

    public void onScopeMoved(Long foldId){
        presenter.view.finish();
        RxBus.get().post("move_scope_success", new EventPirvateScope(scope,true));
    }
}
