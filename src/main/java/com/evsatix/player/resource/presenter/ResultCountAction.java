/*
 * Adapts NetworkAwareSearchPresenter.showResultCount into an RxJava Action1, so a list emitted by
 * a subscription is handed straight to the presenter; create is the only way to build one.
 */
package com.evsatix.player.resource.presenter;

import java.util.List;

import rx.functions.Action1;

final class ResultCountAction implements Action1<List> {

    private final NetworkAwareSearchPresenter presenter;

    private ResultCountAction(NetworkAwareSearchPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<List> create(NetworkAwareSearchPresenter presenter) {
        return new ResultCountAction(presenter);
    }

    @Override
    public void call(List tasks) {
        presenter.showResultCount(tasks);
    }
}
