/*
 * Subscriber that sends each emitted string-to-boolean map to the presenter's view as selections;
 * completion and errors do nothing.
 */
package com.evsatix.player.share.presenters;

import java.util.Map;

import rx.Subscriber;

class ReceivedStatusSubscriber extends Subscriber<Map<String, Boolean>> {

    final ReceivedPresenter presenter;

    ReceivedStatusSubscriber(ReceivedPresenter receivedPresenter) {
        presenter = receivedPresenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * presenter.view is read when the map is delivered, so a view must be attached at that time.
     */
    public void showStatus(Map<String, Boolean> stateMap) {
        presenter.view.showSelections(stateMap);
    }

    @Override
    public void onNext(Map<String, Boolean> stateMap) {
        showStatus(stateMap);
    }
}
