package com.evsatix.player.advertisement;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * One ad slot of an activity, given up after the timeout.
 */
public class AdUnit {
    private final WeakReference<Activity> activityRef;
    private final long timeout;

    public AdUnit(Activity activity, long timeout) {
        this.activityRef = new WeakReference<>(activity);
        this.timeout = timeout;
    }
}
