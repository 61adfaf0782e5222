/*
 * Maps each tick of an RxJava stream of longs to a snapshot of the send screen's hotspot SSID and
 * Wi-Fi state, read from the activity's AP and Wi-Fi controllers; the tick value itself is never
 * read.
 */
package com.evsatix.player.share.views.impl.activity;

import com.evsatix.player.bean.APWatchBean;

import rx.functions.Func1;

class ApWatchBeanFunc implements Func1<Long, APWatchBean> {
    final ShareSendActivityNew activity;

    ApWatchBeanFunc(ShareSendActivityNew activity) {
        this.activity = activity;
    }

    public APWatchBean buildWatchBean(Long count) {
        APWatchBean watchBean = new APWatchBean();

        // Without an AP controller there is nothing to read, so null is returned instead of a
        // snapshot.
        if (activity.apController == null) {
            return null;
        }

        /** 连接上ap热点 */
        if (activity.apController.isApEnabled()) {
            String ssid = activity.apController.getSsid();
            watchBean.setSsid(ssid);
        }

        watchBean.setWifiEnable(activity.wifiController.isWifiEnabled());

        return watchBean;
    }

    @Override
    public APWatchBean call(Long aLong) {
        return buildWatchBean(aLong);
    }
}
