/*
 * Raw-typed Observable source that calls the send activity's emitApInfo on each subscription. It
 * passes the position captured at creation and the subscriber, and instances are made only through
 * create.
 */
package com.evsatix.player.share.views.impl.activity;

import rx.Observable;
import rx.Subscriber;

 final class ShareSendFileOnSubscribe implements Observable.OnSubscribe {
    private final ShareSendActivityNew activity;
    private final int position;
    private ShareSendFileOnSubscribe(ShareSendActivityNew activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public static Observable.OnSubscribe create(ShareSendActivityNew activity, int position) {
        return new ShareSendFileOnSubscribe(activity, position);
    }

    /**
     * Because the raw type delivers the subscriber as Object, it is cast back to Subscriber.
     */
    @Override public void call(Object subscriber) {
        activity.emitApInfo(position, (Subscriber) subscriber);
    }
}
