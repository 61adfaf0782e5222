/*
 * Receives callbacks through the ab interface and writes each one to the Android log under the tag
 * "aaaa"; no callback changes any state.
 */
package com.evsatix.player.base.view.impl;

import android.util.Log;

import com.adsdk.player.aa;
import com.adsdk.player.ab;

class ActivityAdListener implements ab {
    final BaseActivity activity;

    ActivityAdListener(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Logs only the message string; the error type argument is not recorded.
     */
    @Override
    public void a(ab.A adErrorType, String s) {
        Log.i("aaaa", s);
    }

    @Override
    public void a() {
        Log.i("aaaa", "onAdLoading");
    }

    @Override
    public void b() {
        Log.i("aaaa", "onAdLoaded");
    }

    @Override
    public void c() {
        Log.i("aaaa", "onAdExpanded");
    }

    @Override
    public void d() {
        Log.i("aaaa", "onAdClicked");
    }

    @Override
    public void e() {
        Log.i("aaaa", "onAdClosed");
    }

    @Override
    public void a(aa.A adFormat) {

    }
}
