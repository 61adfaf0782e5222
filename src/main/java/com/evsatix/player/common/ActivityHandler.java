package com.evsatix.player.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread handler made by an activity for its delayed work; it keeps no reference to the activity.
 */
public class ActivityHandler extends Handler {

    public ActivityHandler(Activity activity) {
        super(Looper.getMainLooper());
    }
}
