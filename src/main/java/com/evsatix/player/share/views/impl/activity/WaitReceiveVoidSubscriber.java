/*
 * Subscriber for a Void stream on the wait-receive screen whose callbacks are all empty, so
 * values, completion and errors are discarded.
 */
package com.evsatix.player.share.views.impl.activity;

import rx.Subscriber;

class WaitReceiveVoidSubscriber extends Subscriber<Void> {
    final ShareWaitReceiveActivity activity;

    WaitReceiveVoidSubscriber(ShareWaitReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Void aVoid) {

    }
}
