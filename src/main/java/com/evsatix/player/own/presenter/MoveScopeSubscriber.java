/*
 * Handles the folder list returned after folders move to another scope. It shows the list on the
 * view, shows the empty view, and posts two RxBus events: an unlock event and a scope event
 * carrying the target scope. An error only shows the empty view.
 */
package com.evsatix.player.own.presenter;

import com.hwangjr.rxbus.RxBus;
import com.evsatix.player.bean.EventPirvateScope;
import com.evsatix.player.bean.EventUnLock;
import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

import rx.Subscriber;

class MoveScopeSubscriber extends Subscriber<List<PlayFolder>> {

    final PrivateFolderPresenter presenter;
    /**
     * Copied into the EventPirvateScope posted on success, together with true.
     */
    final String scope;

    MoveScopeSubscriber(PrivateFolderPresenter presenter, String scope) {
        this.presenter = presenter;
        this.scope = scope;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showEmptyView();
    }

    @Override
    public void onNext(List<PlayFolder> list) {
        onScopeMoved(list);
    }

    public void onScopeMoved(List<PlayFolder> list) {
        presenter.view.showFolders(list);
        // Runs after showFolders on every success, whatever the list's size.
        presenter.view.showEmptyView();
        RxBus.get().post("un_private_success", new EventUnLock(true));
        RxBus.get().post("move_scope_success", new EventPirvateScope(scope, true));
    }
}
