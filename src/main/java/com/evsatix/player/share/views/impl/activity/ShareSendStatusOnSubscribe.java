/*
 * Raw-typed Observable source that passes each subscriber to the send activity's ensureApRunning,
 * so that method decides what is emitted. It is built only through create.
 */
package com.evsatix.player.share.views.impl.activity;

import rx.Observable;
import rx.Subscriber;

 final class ShareSendStatusOnSubscribe implements Observable.OnSubscribe {
    private final ShareSendActivityNew activity;
    private ShareSendStatusOnSubscribe(ShareSendActivityNew activity) {
        this.activity = activity;
    }

    public static Observable.OnSubscribe create(ShareSendActivityNew activity) {
        return new ShareSendStatusOnSubscribe(activity);
    }

    @Override public void call(Object subscriber) {
        activity.ensureApRunning((Subscriber) subscriber);
    }
}
