/*
 * Handles an IP lookup response. The first IpInfo entry gives the IP and a country id, and the id
 * is mapped to an area name through the country_codes string array. The IP, the area and the
 * current time are saved in the "config" preferences and reported through onRenamed. A null
 * response or an Rx error reports error message 1111 through onPathChanged instead.
 */
package com.evsatix.player.player.models.impl;

import android.text.TextUtils;

import com.bfmovies.R;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.bean.IpInfo;
import com.evsatix.player.bean.TaobaoIPBean;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.player.models.PathModel;
import com.evsatix.player.utils.ErrorCodeConfig;
import com.evsatix.player.utils.SharedPrefs;

import java.util.List;

import rx.Subscriber;

class IpAreaSubscriber extends Subscriber {
    final IpLookupModel model;
    final PathModel.Callback2 callback;

    IpAreaSubscriber(IpLookupModel ipLookupModel, PathModel.Callback2 callback2) {
        this.model = ipLookupModel;
        this.callback = callback2;
    }

    @Override
    public void onNext(Object obj) {
        handleIpInfo((TaobaoIPBean) obj);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable th) {
        if (this.callback != null) {
            this.callback.onPathChanged(ErrorCodeConfig.getErrorMessage(1111));
        }
    }

    public void handleIpInfo(TaobaoIPBean bean) {
        if (bean != null) {
            List<IpInfo> data = bean.getData();
            // Both stay empty when the data list is null or empty, and the area stays empty when
            // the country id is blank or has no match; these empty values are still saved below.
            String str3 = "";
            String str2 = "";
            if (data != null && !data.isEmpty()) {
                IpInfo ipInfo = (IpInfo) data.get(0);
                str3 = ipInfo.getIp();
                if (!TextUtils.isEmpty(ipInfo.getCountry_id())) {
                    String[] split;
                    String[] stringArray = AppHelper.getContext().getResources().getStringArray(R.array.country_codes);
                    // each entry is "<area>,<country id>"
                    for (int i = 0; i < stringArray.length; i++) {
                        split = stringArray[i].split(",");
                        // Both sides are trimmed but only the response id is upper-cased, so the
                        // entry "Area,US" matches the id " us ". The first matching entry wins.
                        if (split[1].trim().equals(ipInfo.getCountry_id().trim().toUpperCase())) {
                            str2 = split[0];
                            break;
                        }
                    }
                }
            }
            SharedPrefs.putString(PlayerApplication.getInstance(), "config", "app_area_ip", str3);
            SharedPrefs.putString(PlayerApplication.getInstance(), "config", "app_area", str2);
            // Milliseconds since the epoch, written after the IP and area so all three describe
            // the same lookup.
            SharedPrefs.putLong(PlayerApplication.getInstance(), "config", "app_time_key", System.currentTimeMillis());
            // With no callback the values are still saved; only the notification is skipped.
            if (this.callback != null) {
                this.callback.onRenamed(str2, str3);
                return;
            }
            return;
        }
        if (this.callback != null) {
            this.callback.onPathChanged(ErrorCodeConfig.getErrorMessage(1111));
        }
    }
}
