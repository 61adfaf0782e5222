/*
 * Looks up the neighbor hotspot that matches the current SSID and emits exactly one
 * ShapHotResultBean, or null, followed by completion.
 */
package com.evsatix.player.share.views.impl.activity;

import android.text.TextUtils;

import com.evsatix.fileshare.core.NeighborManager;
import com.evsatix.fileshare.protocol.model.ShapHot;
import com.evsatix.player.bean.ShapHotResultBean;

import rx.Observable;
import rx.Subscriber;

class ReceivedActivityHotTagsOnSubscribe implements Observable.OnSubscribe<ShapHotResultBean> {
  final ShareReceivedActivityNew activity;

  ReceivedActivityHotTagsOnSubscribe(ShareReceivedActivityNew activity) {
    this.activity = activity;
  }

  @Override public void call(Subscriber<? super ShapHotResultBean> subscriber) {
    loadHotTags(subscriber);
  }

  private void loadHotTags(Subscriber<? super ShapHotResultBean> subscriber) {
    String ssid = activity.getCurrentSsid();
    if (!TextUtils.isEmpty(ssid)) {
      // Quotes are removed before the check below, so a quoted "<unknown ssid>" is also caught;
      // for example, "\"Home\"" becomes Home.
      ssid = ssid.replaceAll("\"", "");
    }
    // An empty SSID, or "<unknown ssid>" in any letter case, emits null instead of a bean.
    if (TextUtils.isEmpty(ssid)|| ssid.equalsIgnoreCase("<unknown ssid>")) {
      subscriber.onNext(null);
      subscriber.onCompleted();
      return;
    }
    // When no hotspot is found, the bean still carries the SSID, with a null hotspot.
    final ShapHot hotspot = NeighborManager.getInstance().findHotspot(ssid);
    if ((hotspot!=null)) {
        subscriber.onNext(new ShapHotResultBean(hotspot, ssid));
        subscriber.onCompleted();
    } else {
      subscriber.onNext(new ShapHotResultBean(null, ssid));
      subscriber.onCompleted();
    }
  }
}
