/*
 * Keeps the activity's randomLayout in step with NeighborManager's hotspot list: each delivered
 * result adds views for listed hotspots the layout lacks, then removes the view named by the
 * result's SSID.
 */
package com.evsatix.player.share.views.impl.activity;

import android.text.TextUtils;

import com.evsatix.fileshare.core.NeighborManager;
import com.evsatix.fileshare.protocol.model.ShapHot;
import com.evsatix.player.bean.ShapHotResultBean;

import java.util.List;

import rx.Subscriber;

/**
 * 热点
 */
class ReceivedActivityHotTagsSubscriber extends Subscriber<ShapHotResultBean> {
  final ShareReceivedActivityNew activity;

  ReceivedActivityHotTagsSubscriber(ShareReceivedActivityNew activity) {
    this.activity = activity;
  }

  @Override public void onCompleted() {

  }

  @Override public void onError(Throwable e) {

  }

  @Override public void onNext(ShapHotResultBean book) {
    showHotTags(book);
  }

  protected void showHotTags(final ShapHotResultBean bean) {

    if (bean!=null) {
      ShapHot hot = bean.getShapHot();
      String ssid = bean.getSsid();
      // When the result holds a hotspot, every listed hotspot missing from the layout is added
      // without an SSID check; a null tag list means all are added.
      if (hot!=null) {
        List<ShapHot> list = NeighborManager.getInstance().getHotspots();
        List<ShapHot> randList = activity.randomLayout.getHotTags();
        if (randList==null) {
          for (ShapHot shapHot : list) {
            activity.randomLayout.addRandomView(shapHot);
          }
        } else {
          for (ShapHot shapHot : list) {
            if (!randList.contains(shapHot)) {
              activity.randomLayout.addRandomView(shapHot);
            }
          }
        }
      } else {
        // Without a hotspot, entries whose SSID equals the result's SSID are also skipped, so an
        // SSID of "A" keeps hotspot "A" off the layout.
        List<ShapHot> list = NeighborManager.getInstance().getHotspots();
        List<ShapHot> randList = activity.randomLayout.getHotTags();
        for (ShapHot shapHot : list) {
          // 查询界面中没有已被添加的ShapHot, 并且 ssid不同
          if ((randList == null || !randList.contains(shapHot)) && !TextUtils.equals(shapHot.getSSID(), ssid)) {
            activity.randomLayout.addRandomView(shapHot);
          }
        }
      }
      // This runs after either branch, so a view for this SSID added just above is removed again;
      // a null or empty SSID skips the removal.
      if (!TextUtils.isEmpty(ssid)) {
        activity.randomLayout.removeRandomView(ssid);
      }
    }
  }
}
