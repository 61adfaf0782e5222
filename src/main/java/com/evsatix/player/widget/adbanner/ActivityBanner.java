/*
 * Adapts an Activity to Banner by supplying the activity itself as context and its window's
 * content view as the overlay root.
 */
package com.evsatix.player.widget.adbanner;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class ActivityBanner implements Banner {

    protected Activity mActivity;

    public ActivityBanner(Activity activity) {
        mActivity = activity;
    }

    @Override
    public View getRootView(){
        // This is the standard content container, so overlays added here sit above the activity's
        // own layout.
        return mActivity.getWindow().findViewById(android.R.id.content);
    }

    @Override
    public Context getContext() {
        return mActivity;
    }

}
