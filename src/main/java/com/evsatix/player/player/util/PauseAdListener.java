/*
 * Listens for the native ad held in player.pauseAd and draws it into pauseAdView once it loads.
 * Errors, clicks and impressions are ignored, as is any ad other than the current pauseAd.
 */
package com.evsatix.player.player.util;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

class PauseAdListener implements AdListener {
    final ZedPlayer player;

    PauseAdListener(ZedPlayer player) {
        this.player = player;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (ad != player.pauseAd) {
            return;
        }
        ZedPlayer.displayNativeAd(player, (NativeAd) ad, player.pauseAdView);
        // The layout is shown only if the video is not playing when the load finishes. Otherwise
        // the ad stays drawn but hidden.
        if (!player.videoView.isPlaying()) {
            player.minAdPauseLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
