/*
 * Subscriber for a Void stream on the wait-send screen whose callbacks are all empty, so values,
 * completion and errors are discarded.
 */
package com.evsatix.player.share.views.impl.activity;

import rx.Subscriber;

class WaitSendVoidSubscriber extends Subscriber<Void> {
    final ShareWaitSendActivity activity;

    WaitSendVoidSubscriber(ShareWaitSendActivity activity) {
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
