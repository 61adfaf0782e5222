/*
 * Receives strings from PrivacyPresenter's value loads and discards them. onNext, onError and
 * onCompleted all do nothing, so subscribing with it only triggers the load.
 */
package com.evsatix.player.own.presenter;

import rx.Subscriber;

class VoidSubscriber extends Subscriber<String> {

    final PrivacyPresenter presenter;

    VoidSubscriber(PrivacyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(String s) {
        onResult(s);
    }

    public void onResult(String s) {

    }
}
