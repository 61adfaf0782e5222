/*
 * Wraps a SearchPresenter2 as an RxJava Action1, so a loaded list of history keywords goes to the
 * presenter's showHistory, which passes it to the view if one is attached.
 */
package com.evsatix.player.resource.presenter;

import java.util.List;

import rx.functions.Action1;

final class HistoryLoadAction implements Action1<List> {

    private final SearchPresenter2 presenter;

    private HistoryLoadAction(SearchPresenter2 presenter) {
        this.presenter = presenter;
    }

    public static Action1<List> create(SearchPresenter2 presenter) {
        return new HistoryLoadAction(presenter);
    }

    @Override
    public void call(List keywords) {
        presenter.showHistory(keywords);
    }
}
