/*
 * Adapts SearchPresenter2.onHistorySaved into an RxJava Action1, forwarding the record id returned
 * by saving a history entry so the presenter can decide whether to reload the history.
 */
package com.evsatix.player.resource.presenter;

import rx.functions.Action1;

final class HistorySaveAction implements Action1<Long> {

    private final SearchPresenter2 presenter;

    private HistorySaveAction(SearchPresenter2 presenter) {
        this.presenter = presenter;
    }

    public static Action1<Long> create(SearchPresenter2 presenter) {
        return new HistorySaveAction(presenter);
    }

    @Override
    public void call(Long recordId) {
        presenter.onHistorySaved(recordId);
    }
}
