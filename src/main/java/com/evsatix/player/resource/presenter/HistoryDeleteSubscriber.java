/*
 * RxJava subscriber for a history delete: each emitted result makes the search presenter reload
 * its history, and errors are only printed.
 */
package com.evsatix.player.resource.presenter;

import rx.Subscriber;

class HistoryDeleteSubscriber extends Subscriber {
    final SearchPresenter2 presenter;

    HistoryDeleteSubscriber(SearchPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object affectedRows) {
        presenter.loadHistory();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
