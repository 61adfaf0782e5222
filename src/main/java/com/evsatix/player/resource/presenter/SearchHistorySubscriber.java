/*
 * Handles the result of saving a search history entry. onNext casts the emitted value to Long, and
 * when it is greater than zero asks the presenter's view to remove the entry captured at
 * construction.
 */
package com.evsatix.player.resource.presenter;

import com.evsatix.player.bean.SearchHistroyBean;
import com.evsatix.player.resource.views.SearchHistoryView;

import rx.Subscriber;

class SearchHistorySubscriber extends Subscriber {

    final SearchHistoryPresenter presenter;
    final SearchHistroyBean history;

    SearchHistorySubscriber(SearchHistoryPresenter p, SearchHistroyBean h) {
        this.presenter = p;
        this.history = h;
    }


    @Override
    public void onNext(Object o) {

        showHistorySaved((Long) o);

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    public void showHistorySaved( Long id) {
        // Zero or negative ids leave the view untouched, and errors and completion are ignored.
        if(id>0L) {
            ((SearchHistoryView)presenter.view).removeHistory(history);
        }
    }

}
