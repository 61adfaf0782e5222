// Stand-in for the AppsFlyer attribution SDK: records and sends nothing.
package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public void setGCMProjectNumber(Context context, String projectNumber) {
    }

    public void setImeiData(String imei) {
    }

    public void setAndroidIdData(String androidId) {
    }

    public void startTracking(Application application, String devKey) {
    }

    public void sendDeepLinkData(Activity activity) {
    }
}
