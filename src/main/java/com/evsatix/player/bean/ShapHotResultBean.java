/*
 * Pairs a ShapHot model from the file-share protocol with an SSID string; both come from the only
 * constructor and can be replaced through setters, whose names drop the field's m prefix.
 */
package com.evsatix.player.bean;

import com.evsatix.fileshare.protocol.model.ShapHot;

public class ShapHotResultBean {
    private ShapHot mShapHot;
    private String ssid;

    public ShapHotResultBean(ShapHot mShapHot, String ssid) {
        this.mShapHot = mShapHot;
        this.ssid = ssid;
    }

    public ShapHot getShapHot() {
        return mShapHot;
    }

    public void setShapHot(ShapHot shapHot) {
        this.mShapHot = shapHot;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
}
