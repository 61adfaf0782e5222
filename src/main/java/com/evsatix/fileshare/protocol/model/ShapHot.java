/*
 * A scanned share hotspot parsed from its SSID. The text after ZED_SHARE_ up to the next
 * underscore becomes the alias, and the second part becomes the header index when it is all
 * digits. Equality and hash use only the SSID, so the same network seen under another BSSID counts
 * as one point.
 */
package com.evsatix.fileshare.protocol.model;

import android.text.TextUtils;

/**
 * 扫描到的分享热点, SSID 形如 ZED_SHARE_昵称_头像_随机数
 */
public class ShapHot extends SharePoint {
    private static final String SSID_PREFIX = "ZED_SHARE_";

    private String SSID;
    private String BSSID;
    private String alias;
    private int headerIndex;

    public ShapHot(String SSID, String BSSID) {
        this.SSID = SSID;
        this.BSSID = BSSID;
        // A null SSID, or one without the prefix, leaves the alias null and the index 0.
        if (SSID != null && SSID.startsWith(SSID_PREFIX)) {
            String[] parts = SSID.substring(SSID_PREFIX.length()).split("_");
            alias = parts[0];
            // ZED_SHARE_Box_3_917 gives alias Box and index 3, while ZED_SHARE_Box_x or
            // ZED_SHARE_Box keeps index 0.
            if (parts.length > 1 && !parts[1].isEmpty() && TextUtils.isDigitsOnly(parts[1])) {
                headerIndex = Integer.parseInt(parts[1]);
            }
        }
    }

    public String getSSID() {
        return SSID;
    }

    public String getBSSID() {
        return BSSID;
    }

    @Override
    public String getAlias() {
        return alias;
    }

    @Override
    public void setAlias(String alias) {
        this.alias = alias;
    }

    @Override
    public int getHeaderIndex() {
        return headerIndex;
    }

    @Override
    public void setHeaderIndex(int headerIndex) {
        this.headerIndex = headerIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return TextUtils.equals(SSID, ((ShapHot) o).SSID);
    }

    @Override
    public int hashCode() {
        return SSID != null ? SSID.hashCode() : 0;
    }
}
