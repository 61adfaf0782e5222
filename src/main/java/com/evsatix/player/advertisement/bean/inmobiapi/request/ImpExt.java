/*
 * Slot extension holding only ads, a count that starts at 1 when it is not set.
 */
package com.evsatix.player.advertisement.bean.inmobiapi.request;

import com.alibaba.fastjson.annotation.JSONField;

public class ImpExt {
    @JSONField(name = "ads")
    private int ads = 1;

    public void setAds(int ads) {
        this.ads = ads;
    }

    public int getAds() {
        return ads;
    }
}
