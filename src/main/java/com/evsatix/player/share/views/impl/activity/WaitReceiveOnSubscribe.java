/*
 * Observable source for the wait-receive screen: subscribing hands the subscriber to the
 * activity's startServices, so every value, completion or error comes from that method.
 */
package com.evsatix.player.share.views.impl.activity;

import rx.Observable;
import rx.Subscriber;

final class WaitReceiveOnSubscribe implements Observable.OnSubscribe<Void>{
    private final ShareWaitReceiveActivity activity;

    /**
     * The constructor is private; instances come only from the static factories.
     */
    private WaitReceiveOnSubscribe(ShareWaitReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Subscriber<? super Void> v) {
        activity.startServices(v);
    }

    public static Observable.OnSubscribe<Void> create(ShareWaitReceiveActivity activity) {
        return new WaitReceiveOnSubscribe(activity);
    }

    private static Observable.OnSubscribe<Void> createDeferred(final ShareWaitReceiveActivity activity) {
        return new WaitReceiveOnSubscribe(activity);
    }
}
