/*
 * Shows the sender's hotspot status text. A usable SSID is formatted into the send_connect_to
 * string. An empty SSID, or one the activity rejects through isInvalidSsid, shows the vail_network
 * message instead.
 */
package com.evsatix.player.share.views.impl.activity;

import android.text.TextUtils;

import com.bfmovies.R;

import rx.Subscriber;

 class ShareSendApStatusSubscriber extends Subscriber<String> {
    final ShareSendActivityNew activity;

    ShareSendApStatusSubscriber(ShareSendActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(String ssid) {
        showApStatus(ssid);
    }

    public void showApStatus(String ssid){
        if(TextUtils.isEmpty(ssid)|| activity.isInvalidSsid(ssid)) {
            activity.wifiApStatus.setText(activity.getString(R.string.vail_network));
        } else {
            // String.format fills the format specifier in send_connect_to with the SSID.
            activity.wifiApStatus.setText(String.format(activity.getString(R.string.send_connect_to),ssid));
        }
    }
}
