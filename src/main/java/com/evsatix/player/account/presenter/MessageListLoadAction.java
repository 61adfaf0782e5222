/*
 * Rx action that casts each emitted value to a raw List and passes it to
 * MessageListPresenter.displayList. A non-List value throws ClassCastException here.
 */
package com.evsatix.player.account.presenter;

import java.util.List;

import rx.functions.Action1;

final class MessageListLoadAction implements Action1 {
    private final MessageListPresenter presenter;

    private MessageListLoadAction(MessageListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(MessageListPresenter presenter) {
        return new MessageListLoadAction(presenter);
    }

    @Override
    public void call(Object list) {
        presenter.displayList((List) list);
    }
}
