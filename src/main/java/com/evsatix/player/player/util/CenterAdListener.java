/*
 * Reacts to the loading of the player's centre native ad and passes the outcome on as messages to
 * player.handler.
 */
package com.evsatix.player.player.util;

import android.os.Message;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

class CenterAdListener implements AdListener {
    final ZedPlayer player;

    CenterAdListener(ZedPlayer player) {
        this.player = player;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Removing before sending leaves exactly one message 13 in the queue.
        player.handler.removeMessages(13);
        player.handler.sendEmptyMessage(13);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only the ad currently held in centerAd counts, and only while ad mode is on. A late
        // callback from an earlier ad is dropped.
        if (ad != player.centerAd || !player.adConfig.enabled) {
            return;
        }
        ZedPlayer.displayNativeAd(player, (NativeAd) ad, player.adView);
        // Drops any pending message 13 so that it does not follow a successful load.
        player.handler.removeMessages(13);
        player.facebookAdLayout.setVisibility(View.VISIBLE);
        Message message = player.handler.obtainMessage(1012);
        message.arg1 = 5;
        player.handler.sendMessage(message);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
