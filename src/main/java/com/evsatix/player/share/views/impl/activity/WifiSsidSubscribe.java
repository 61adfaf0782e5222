/*
 * Observable source that emits the network name the send screen shows: the hotspot SSID when the
 * hotspot is on, otherwise the SSID of the connected Wi-Fi network.
 */
package com.evsatix.player.share.views.impl.activity;

import android.text.TextUtils;

import rx.Observable;
import rx.Subscriber;

class WifiSsidSubscribe implements Observable.OnSubscribe<String>{
    final ShareSendActivityNew activity;

    WifiSsidSubscribe(ShareSendActivityNew activity) {
        this.activity = activity;
    }

    public void emitSsid(Subscriber<? super String> subscriber) {
        // If either controller is missing, nothing is emitted.
        if(activity.apController != null && activity.wifiController != null){
            if(activity.apController.isApEnabled()){ // 如果创建热点
                subscriber.onNext(activity.apController.getSsid());
            } else {
                // The platform reports SSIDs wrapped in double quotes, so they are stripped, e.g.
                // "Home" becomes Home; an empty SSID emits nothing.
                String ssid = activity.wifiController.getConnectionInfo().getSSID();
                if(!TextUtils.isEmpty(ssid)) {
                    subscriber.onNext(ssid.replace("\"", ""));
                    subscriber.onCompleted();
                }
            }
        }
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        emitSsid(subscriber);
    }
}
