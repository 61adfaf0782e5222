/*
 * Raw-typed Observable source whose every subscription hands the subscriber to the send activity's
 * doCreateAp, which drives the emissions. It is constructed only through create.
 */
package com.evsatix.player.share.views.impl.activity;

import rx.Observable;
import rx.Subscriber;

 final class ShareSendWifiOnSubscribe implements Observable.OnSubscribe {
    private final ShareSendActivityNew activity;
    private ShareSendWifiOnSubscribe(ShareSendActivityNew activity) {
        this.activity = activity;
    }

    public static Observable.OnSubscribe create(ShareSendActivityNew activity) {
        return new ShareSendWifiOnSubscribe(activity);
    }

    @Override public void call(Object subscriber) {
        activity.doCreateAp((Subscriber) subscriber);
    }
}
