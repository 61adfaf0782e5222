/*
 * Logs the outcome of native ad loading: on success it logs the unique ad count read from the
 * adapter's adManager, and on failure it logs the error message.
 */
package com.evsatix.player.resource.views.adapter;

import android.util.Log;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;

class AdsLoadListener implements NativeAdsManager.Listener {
    final UserSpaceAdapter adapter;

    AdsLoadListener(UserSpaceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdsLoaded() {
        // The adapter's adManager must be non-null when this callback runs.
        Log.e("adCount", "" + adapter.adManager.getUniqueNativeAdCount());
    }

    @Override
    public void onAdError(AdError error) {
        Log.e("adLoad", "error " + error.getErrorMessage());
    }
}
