/*
 * Static holder for an application Context and a device id set by callers. getInstance returns the
 * same Context as getContext, and getPid returns the same id as getDeviceId. isFileMissing counts
 * a null or empty path as missing, as well as a path that does not exist.
 */
package com.evsatix.fileshare.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class AppContext {
    private static Context context;
    private static String deviceId;

    public static void setContext(Context context) {
        AppContext.context = context;
    }

    public static Context getContext() {
        return context;
    }

    public static Context getInstance() {
        return context;
    }

    public static void setDeviceId(String deviceId) {
        AppContext.deviceId = deviceId;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static String getPid() {
        return deviceId;
    }

    public static boolean isFileMissing(String path) {
        return TextUtils.isEmpty(path) || !new File(path).exists();
    }
}
