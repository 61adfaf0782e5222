/*
 * Subscriber that forwards each emitted string-to-boolean map to the presenter's view as selection
 * states; completion and errors trigger nothing.
 */
package com.evsatix.player.share.presenters;

import java.util.Map;

import rx.Subscriber;

class ReceivedCheckSubscriber extends Subscriber<Map<String, Boolean>> {

    final ReceivedPresenter presenter;

    ReceivedCheckSubscriber(ReceivedPresenter receivedPresenter) {
        presenter = receivedPresenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    /**
     * Reads presenter.view when each map arrives, so the view must still be attached at that
     * moment.
     */
    public void showChecked(Map<String, Boolean> flagMap) {
        presenter.view.showSelections(flagMap);
    }

    @Override
    public void onNext(Map<String, Boolean> stateMap) {
        showChecked(stateMap);
    }
}
