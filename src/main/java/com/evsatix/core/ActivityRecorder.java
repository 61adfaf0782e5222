package com.evsatix.core;

/**
 * Per-activity records released by tag when an activity is destroyed. The app records nothing under a tag
 * (BaseActivity only releases), so a release has nothing to drop.
 */
public class ActivityRecorder {

    private static final ActivityRecorder INSTANCE = new ActivityRecorder();

    public static ActivityRecorder getInstance() {
        return INSTANCE;
    }

    public void release(String tag) {
    }
}
