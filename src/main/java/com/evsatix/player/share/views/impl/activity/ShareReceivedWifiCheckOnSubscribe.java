/*
 * Observable source that joins the given hotspot and reports whether the device ended up on a
 * known share hotspot. On subscribe it blocks the calling thread while it retries the connection,
 * so it belongs on a background scheduler. It emits one Boolean and then completes.
 */
package com.evsatix.player.share.views.impl.activity;

import android.net.wifi.WifiInfo;
import android.os.SystemClock;
import android.text.TextUtils;

import com.evsatix.fileshare.core.NeighborManager;
import com.evsatix.fileshare.protocol.model.ShapHot;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

class ShareReceivedWifiCheckOnSubscribe implements Observable.OnSubscribe<Boolean> {
    final ShareReceivedActivityNew activity; final ShapHot hot;

    ShareReceivedWifiCheckOnSubscribe(ShareReceivedActivityNew activity, ShapHot hot) {
        this.activity = activity; this.hot = hot;
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        checkWifi(subscriber);
    }

    public void checkWifi(Subscriber<? super Boolean> subscriber){
        boolean isHot = false;
        // All three attempts run even after a match. isHot is never reset, so a match in any
        // attempt makes the result true.
        for (int i = 0; i < 3; i++) {
            activity.receiveServer.connect(hot.getSSID(), hot.getBSSID());
            // Waits 300 ms after each connect before reading the connection info, so the whole
            // check takes at least 900 ms.
            SystemClock.sleep(300);
            WifiInfo info = activity.receiveServer.getConnectionInfo();
            String ssid = info.getSSID();
            if (!TextUtils.isEmpty(ssid)) {
                // WifiInfo.getSSID usually wraps the name in double quotes, and stripping them
                // lets the name compare with the hotspot list.
                ssid = ssid.replace("\"", "");
                // The match is checked against every hotspot NeighborManager knows, not only the
                // one being joined.
                List<ShapHot> hotList = NeighborManager.getInstance().getHotspots();
                for (ShapHot hotspot : hotList) {
                    String ssidTemp = hotspot.getSSID();
                    if (TextUtils.equals(ssidTemp, ssid)) {
                        isHot = true;
                        break;
                    }
                }
            }
        }
        subscriber.onNext(isHot);
        subscriber.onCompleted();
    }
}
