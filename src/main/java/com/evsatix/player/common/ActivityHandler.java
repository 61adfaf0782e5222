package com.evsatix.player.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * Main-thread handler bound to an activity without keeping it alive.
 */
public class ActivityHandler extends Handler {

    protected final WeakReference<Activity> activityRef;

    public ActivityHandler(Activity activity) {
        super(Looper.getMainLooper());
        this.activityRef = new WeakReference<>(activity);
    }
}
