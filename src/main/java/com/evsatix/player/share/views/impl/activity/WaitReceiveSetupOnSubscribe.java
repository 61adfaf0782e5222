/*
 * Prepares networking for receiving when subscribed: it closes the other share screens, stops the
 * hotspot if it is on, enables Wi-Fi and resets the AP when Wi-Fi is off, starts the task receiver
 * when not connected, then emits one null and completes.
 */
package com.evsatix.player.share.views.impl.activity;

import rx.Observable;
import rx.Subscriber;

class WaitReceiveSetupOnSubscribe implements Observable.OnSubscribe<Void>{
    final ShareWaitReceiveActivity activity;

    WaitReceiveSetupOnSubscribe(ShareWaitReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Subscriber<? super Void> v) {
        runSetup(v);
    }

    public void runSetup(Subscriber<? super Void> v) {
        activity.finishAllShareActivities();
        if (activity.neighborScanner.isApEnabled() ) {
            activity.neighborScanner.stopAp();
        }

        if(!activity.receiveServer.isWifiEnabled()){
            activity.taskReceiver.openWifi();
            activity.neighborScanner.resetAp();
        }

        if(!activity.receiveServer.isWifiConnected()){
            activity.taskReceiver.start(activity.getApplicationContext(), true);
        }

        // The single null item marks that setup finished, since a Void stream carries no data.
        v.onNext(null);
        v.onCompleted();
    }
}
