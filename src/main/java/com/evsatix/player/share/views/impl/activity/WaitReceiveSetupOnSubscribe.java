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
            activity.neighborScanner.closeAp(activity.getApplicationContext());
        }

        if(!activity.receiveServer.isWifiEnabled()){
            activity.taskReceiver.enableWifi();
            activity.neighborScanner.reset();
        }

        if(!activity.receiveServer.isConnected(activity.getApplicationContext())){
            activity.taskReceiver.start(activity.getApplicationContext(), true);
        }

        v.onNext(null);
        v.onCompleted();
    }
}
