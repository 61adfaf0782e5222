package com.evsatix.fileshare.util;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Turns Wi-Fi on so that the sender's hotspot can be scanned for and joined.
 */
public class FileScanner {
    private final WifiManager wifiManager;

    public FileScanner(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /** Scans for share hotspots, turning Wi-Fi on first if asked. */
    public boolean start(Context context, boolean openWifi) {
        if (openWifi) {
            openWifi();
        }
        return wifiManager.startScan();
    }

    public boolean openWifi() {
        return wifiManager.isWifiEnabled() || wifiManager.setWifiEnabled(true);
    }
}
