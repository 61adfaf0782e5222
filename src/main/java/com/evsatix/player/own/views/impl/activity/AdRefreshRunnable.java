package com.evsatix.player.own.views.impl.activity;

/**
 * Refreshes the banner ad in regular time intervals.
 * 
 */
class AdRefreshRunnable implements Runnable {
    final DownLoadMainActivity activity;

    /**
     * Constructs a new AdRefreshRunnable.
     *
     * @param activity caller activity.
     */
    AdRefreshRunnable(final DownLoadMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.adView == null) {
            this.activity.initBus();
        } else {
            this.activity.adView.loadAd();
        }
        this.activity.facebookHandler.postDelayed(this,
                120000L);
    }

}
