/*
 * Ad-load callback tied to a BaseActivity that only logs the result; the failed flag is ignored
 * and start does nothing.
 */
package com.evsatix.player.base.view.impl;

import android.util.Log;

import com.adsdk.player.ResultCallback2;

class ActivityAdLoadListener implements ResultCallback2<Boolean> {
    final BaseActivity activity;

    ActivityAdLoadListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean failed, Boolean ok) {
        Log.i("aaaa", "onAdInit " + ok);
    }

    @Override
    public void start() {
    }
}
