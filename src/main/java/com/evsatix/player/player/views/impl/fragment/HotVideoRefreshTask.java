/*
 * Repeating banner refresh. Each run loads a banner through the fragment when adView is null, else
 * reloads adView, then reposts itself on handler after 120000 ms, two minutes.
 */
package com.evsatix.player.player.views.impl.fragment;

class HotVideoRefreshTask implements Runnable {
    final HotVideoFragment fragment;

    HotVideoRefreshTask(HotVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.adView == null) {
            fragment.loadBannerAd();
        } else{
            fragment.adView.loadAd();
        }
        fragment.handler.postDelayed(this, 120000);
    }
}
