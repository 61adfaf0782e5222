/*
 * Subscriber that forwards each emitted list of history results to the presenter's view;
 * completion and errors are ignored.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.bean.ShareHistroyResult;

import java.util.List;

import rx.Subscriber;

class SharedHistorySubscriber extends Subscriber<List<ShareHistroyResult>> {

    final SharedHistoryPresenter presenter;

    SharedHistorySubscriber(SharedHistoryPresenter sharedHistoryPresenter) {
        presenter = sharedHistoryPresenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * presenter.view is read when the list arrives, so a view must be attached at that time.
     */
    public void showHistory(List<ShareHistroyResult> results) {
        presenter.view.showHistory(results);
    }

    @Override
    public void onNext(List<ShareHistroyResult> results) {
        showHistory(results);
    }
}
