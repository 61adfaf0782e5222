/*
 * flatMap function that, for each Void item, returns the presenter's file-state observable from
 * loadSummary without using the item.
 */
package com.evsatix.player.share.presenters;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

final class ReceivedSummaryFunc implements Func1<Void, Observable<Map<String, Boolean>>> {
    private final ReceivedPresenter presenter;

    private ReceivedSummaryFunc(ReceivedPresenter receivedPresenter) {
        presenter = receivedPresenter;
    }

    /**
     * Only way to build an instance, since the constructor is private.
     */
    public static Func1<Void, Observable<Map<String, Boolean>>> create(ReceivedPresenter receivedPresenter) {
        return new ReceivedSummaryFunc(receivedPresenter);
    }

    @Override
    public Observable<Map<String,Boolean>> call(Void v) {
        return presenter.loadSummary(v);
    }
}
