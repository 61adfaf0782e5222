/*
 * Updates the send screen's status text from each hotspot and Wi-Fi snapshot; errors and
 * completion are ignored.
 */
package com.evsatix.player.share.views.impl.activity;

import android.text.TextUtils;

import com.bfmovies.R;
import com.evsatix.player.bean.APWatchBean;

import rx.Subscriber;

class WifiStatusSubscriber extends Subscriber<APWatchBean> {
    final ShareSendActivityNew activity;

    WifiStatusSubscriber(ShareSendActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(APWatchBean watchBean) {
        // A null snapshot, produced when there is no AP controller, changes nothing.
        if(watchBean != null){
            String ssid = watchBean.getSsid();
            boolean wifiEnable = watchBean.isWifiEnable();
            // A non-empty SSID that the activity accepts shows the connect-to message and
            // unsubscribes the activity's timer subscription.
            if(!TextUtils.isEmpty(ssid) && !activity.isInvalidSsid(ssid)){
                activity.wifiApStatus.setText(String.format(activity.getString(R.string.send_connect_to), ssid));
                activity.timerSubscription.unsubscribe();
            } else if (!wifiEnable){
                activity.wifiApStatus.setText(activity.getString(R.string.vail_network));
            }
        }
    }
}
