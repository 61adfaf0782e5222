/*
 * Listener on the search adapter's native ads manager that only logs, writing the number of unique
 * ads once loading succeeds or the error message on failure.
 */
package com.evsatix.player.player.views.adapter;

import android.util.Log;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;

class SearchAdsListener implements NativeAdsManager.Listener {
    final SearchResultAdapter adapter;

    SearchAdsListener(SearchResultAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onAdsLoaded() {
        Log.e("adCount", ""+adapter.adsManager.getUniqueNativeAdCount());
    }

    @Override
    public void onAdError(AdError adError) {
        Log.e("adLoad", "error "+adError.getErrorMessage());
    }
}
