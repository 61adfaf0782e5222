/*
 * Runnable that refreshes the activity's banner and then reschedules itself on the activity's
 * handler every two minutes.
 */
package com.evsatix.player.player.views.impl.activity;

class AdRefreshTask implements Runnable{
    final private AllVideoActivity activity;
    AdRefreshTask(AllVideoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        // The first run builds the banner through loadFacebookBanner; later runs reload the
        // existing AdView.
        if (activity.adView == null) {
            activity.loadFacebookBanner();
        } else {
            activity.adView.loadAd();
        }

        // 2 * 60 * 1000 = 120000 ms; the task repeats as long as it stays posted on the handler.
        activity.handler.postDelayed(this, 2 * 60 * 1000);
    }
}
