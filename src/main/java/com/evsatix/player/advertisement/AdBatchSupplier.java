/*
 * Builds a fixed-size batch of ad units for an activity that is held only weakly, so the supplier
 * does not keep the activity alive; every unit gets the same timeout.
 */
package com.evsatix.player.advertisement;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AdBatchSupplier implements AdFactory<AdUnit> {

    private final int count;

    private final WeakReference<Activity> activityRef;

    private final long timeout;

    public AdBatchSupplier(int count, WeakReference<Activity> activityRef, long timeout) {
        this.count = count;
        this.activityRef = activityRef;
        this.timeout = timeout;
    }

    @Override
    public List<AdUnit> createAds() {
        Activity activity = activityRef.get();
        // Returns null, not an empty list, once the activity has been collected, so callers must
        // check for null; a count of zero or less yields an empty list.
        if (activity == null) {
            return null;
        }
        List<AdUnit> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            AdUnit ad = new AdUnit(activity, timeout);
            ads.add(ad);
        }
        return ads;
    }

}
