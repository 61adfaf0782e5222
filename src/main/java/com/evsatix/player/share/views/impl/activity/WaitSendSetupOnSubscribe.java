/*
 * Prepares networking on the wait-send screen when subscribed: it calls exitToShareHome, stops the
 * hotspot if it is on, enables Wi-Fi and resets the AP when Wi-Fi is off, starts the file server
 * when not connected, then emits one null and completes.
 */
package com.evsatix.player.share.views.impl.activity;

import rx.Observable;
import rx.Subscriber;

class WaitSendSetupOnSubscribe implements Observable.OnSubscribe<Void> {

    final ShareWaitSendActivity activity;

    WaitSendSetupOnSubscribe(ShareWaitSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Subscriber<? super Void> v) {
        runSetup(v);
    }

    public void runSetup(Subscriber<? super Void> v) {
        activity.exitToShareHome();
        if (activity.taskDispatcher.isApEnabled()) {
            activity.taskDispatcher.stopAp();
        }

        if(!activity.socketClient.isWifiEnabled()){
            activity.fileServer.openWifi();
            activity.taskDispatcher.resetAp();
        }

        if(!activity.socketClient.isWifiConnected()){
            activity.fileServer.start(activity.getApplicationContext(), true);
        }

        // The one null item tells the subscriber that setup has run.
        v.onNext(null);
        v.onCompleted();
    }
}
