package com.evsatix.player.common;

import android.app.ActivityThread;
import android.content.Context;

import com.bfmovies.R;

/**
 * The application context and name, reachable from any process of the app.
 */
public class AppHelper {

    public static Context getContext() {
        return ActivityThread.currentApplication();
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static String getAppName() {
        return getContext().getString(R.string.app_name);
    }
}
