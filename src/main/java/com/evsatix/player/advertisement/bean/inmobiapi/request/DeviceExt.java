/*
 * Device extension holding orientation and locale. orientation starts at 1 rather than the int
 * default of 0.
 */
package com.evsatix.player.advertisement.bean.inmobiapi.request;

import com.alibaba.fastjson.annotation.JSONField;

public class DeviceExt {

    @JSONField(name = "orientation")
    private int orientation = 1;
    /**
     * Stays null until setLocale is called.
     */
    @JSONField(name = "locale")
    private String locale;

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public String getLocale() {
        return locale;
    }

    public int getOrientation() {
        return orientation;
    }
}
