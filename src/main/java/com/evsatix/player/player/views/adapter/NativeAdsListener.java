/*
 * Listener for the owner adapter's native ads manager that only logs. It logs the unique ad count
 * when ads load and the error message when loading fails, and changes no adapter state.
 */
package com.evsatix.player.player.views.adapter;

import android.util.Log;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;

class NativeAdsListener implements NativeAdsManager.Listener
{
    final HotVideoAdapter3 owner;

    NativeAdsListener(HotVideoAdapter3 owner)
    {
        this.owner = owner;
    }

    @Override
    public void onAdsLoaded()
    {
        Log.e("adCount",""+owner.nativeAdsManager.getUniqueNativeAdCount());
    }

    @Override
    public void onAdError(AdError adError) {
        Log.e("adLoad","error "+adError.getErrorMessage());
    }
}
