/*
 * Returns the orientation of the activity's current resources configuration.
 */
package com.evsatix.player.utils;

import android.app.Activity;

/**
 * The activity's current orientation (Configuration.ORIENTATION_PORTRAIT = 1, LANDSCAPE = 2).
 */
public class ScreenOrientationUtil {

    public static int getOrientation(Activity activity) {
        return activity.getResources().getConfiguration().orientation;
    }
}
