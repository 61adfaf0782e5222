/*
 * Reads the status bar and navigation bar heights in pixels from the platform's own "android"
 * dimension resources. Either height is 0 when the platform defines no such resource.
 */
package com.evsatix.player.widget.immerse;

import android.content.res.Resources;

/**
 * Heights of the system status and navigation bars.
 */
public class StatusBarUtils {

    public static int getStatus_height() {
        return systemDimen("status_bar_height");
    }

    public static int getNavi_height() {
        return systemDimen("navigation_bar_height");
    }

    private static int systemDimen(String name) {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
