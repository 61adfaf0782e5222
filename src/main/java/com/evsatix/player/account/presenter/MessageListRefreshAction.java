/*
 * Counterpart of MessageListLoadAction that routes each emitted list to showList instead of
 * displayList. The private constructor leaves create as the only way to get one.
 */
package com.evsatix.player.account.presenter;

import java.util.List;

import rx.functions.Action1;

final class MessageListRefreshAction implements Action1 {
    private final MessageListPresenter presenter;

    private MessageListRefreshAction(MessageListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(MessageListPresenter presenter) {
        return new MessageListRefreshAction(presenter);
    }

    @Override
    public void call(Object list) {
        presenter.showList((List) list);
    }
}
