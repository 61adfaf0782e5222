/*
 * Mutable holder for an SSID string and a Wi-Fi enabled flag.
 */
package com.evsatix.player.bean;

public class APWatchBean {
    private String ssid;
    private boolean wifiEnable;

    /**
     * The constructor leaves ssid null and wifiEnable false until the setters run.
     */
    public APWatchBean() {
        this.ssid = ssid;
        this.wifiEnable = wifiEnable;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public boolean isWifiEnable() {
        return wifiEnable;
    }

    public void setWifiEnable(boolean wifiEnable) {
        this.wifiEnable = wifiEnable;
    }
}
