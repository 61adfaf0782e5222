/*
 * Receives the result of clearing search history and asks the presenter's view, if one is
 * attached, to reload its list. Errors are only printed, and completion does nothing.
 */
package com.evsatix.player.resource.presenter;

import rx.Subscriber;

class HistoryClearSubscriber extends Subscriber {
    final SearchPresenter2 presenter;

    HistoryClearSubscriber(SearchPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object recordId) {
        // Each emitted item is cast to Long before it is handled, so the upstream observable must
        // emit Long values.
        onHistoryCleared((Long) recordId);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    public void onHistoryCleared(Long affectedRows) {
        if (presenter.view != null) {
            presenter.view.reloadSubtitle();
        }
    }
}
