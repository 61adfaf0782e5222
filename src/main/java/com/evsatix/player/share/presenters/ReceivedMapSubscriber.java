/*
 * Subscriber that passes each emitted string-to-long map to the presenter's view through
 * showSizes; completion and errors are no-ops.
 */
package com.evsatix.player.share.presenters;

import java.util.Map;

import rx.Subscriber;

class ReceivedMapSubscriber extends Subscriber<Map<String, Long>> {

    final ReceivedPresenter presenter;

    ReceivedMapSubscriber(ReceivedPresenter receivedPresenter) {
        presenter = receivedPresenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * Looks up presenter.view at delivery time, so it uses whichever view is attached when the map
     * arrives.
     */
    public void showCounts(Map<String, Long> sizeMap) {
        presenter.view.showSizes(sizeMap);
    }

    @Override
    public void onNext(Map<String, Long> sizeMap) {
        showCounts(sizeMap);
    }
}
