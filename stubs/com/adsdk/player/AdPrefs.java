// Stand-in for the Airpush SDK's settings store: kept in memory; no ad host (buildUrl names none).
package com.adsdk.player;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;

final class AdPrefs {
    private static final Map<String, AdConfig> listeners = new HashMap<>();
    private static final Map<String, AdConfig> states = new HashMap<>();
    private static String mraidJs;
    private static int sdkVersion;
    private static String sdkName;
    private static String advertisingId;
    private static boolean limitAdTracking;

    static void registerListener(String id, AdConfig config) {
        listeners.put(id, config);
    }

    static void saveAdState(String id, AdConfig config) {
        states.put(id, config);
    }

    static String getMraidJs() {
        return mraidJs;
    }

    static void setMraidJs(String js) {
        mraidJs = js;
    }

    static int getSdkVersion() {
        return sdkVersion;
    }

    static void setSdkVersion(int version) {
        sdkVersion = version;
    }

    static String getSdkName() {
        return sdkName;
    }

    static void setSdkName(String name) {
        sdkName = name;
    }

    static void setAdvertisingId(String id) {
        advertisingId = id;
    }

    static void setLimitAdTracking(boolean limit) {
        limitAdTracking = limit;
    }

    static Boolean getOverlayPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    static boolean isOverlayRequested() {
        return false;
    }

    static boolean isActivityDeclared(Context context, Class<?> activity) {
        try {
            context.getPackageManager().getActivityInfo(new ComponentName(context, activity), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    static String buildUrl(String path) {
        return path;
    }
}
