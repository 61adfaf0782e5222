/*
 * Observable source that tears down the sender's hotspot once it is no longer needed. It acts only
 * when an AP controller exists, no neighbor is connected, and the hotspot SSID carries the
 * ZED_SHARE_ prefix.
 */
package com.evsatix.player.share.views.impl.activity;

import android.text.TextUtils;

import com.evsatix.fileshare.sender.SenderManager;

import rx.Observable;
import rx.Subscriber;

 class ShareSendApStatusOnSubscribe implements Observable.OnSubscribe<Void> {
    final ShareSendActivityNew activity;

    ShareSendApStatusOnSubscribe(ShareSendActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void call(Subscriber<? super Void> subscriber) {
       releaseSender(subscriber);
    }

    public void releaseSender(Subscriber<? super Void> subscriber){
        if (activity.apController != null) {
            String apName = activity.apController.getSsid();
            // Only tear down our own share hotspot when no receiver is connected
            if (SenderManager.getInstance().getNeighbor() == null && !TextUtils.isEmpty(apName)
                    && apName.startsWith("ZED_SHARE_")) {
                // The AP is stopped before restoreWifi runs, so Wi-Fi returns only once the
                // hotspot is off.
                activity.apController.stopAp();
                activity.apController.restoreWifi();
            }
        }
    }
}
