// Stand-in for the Airpush SDK's build information and ad formats.
package com.adsdk.player;

public final class AdSdkInfo {
    public enum AdFormat {
        ACTIVITY_FORMAT
    }

    static boolean isEnabled() {
        return false;
    }

    static int getVersion() {
        return 100;
    }

    static String getPackageName() {
        return AdSdkInfo.class.getPackage().getName();
    }
}
