/*
 * Runs on the activity's handler and posts itself again each second until the count runs out.
 */
package com.evsatix.player.player.views.impl.activity;

/**
 * One second of the splash countdown; at zero the main screen opens.
 */
class SplashCountdownRunnable implements Runnable {
    final SplashScreenActivity activity;

    SplashCountdownRunnable(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Checked before decrementing, so a skip or finish ends the chain with no further tick or
        // repost.
        if (activity.skipped || activity.isFinishing()) {
            return;
        }
        activity.skipSeconds--;
        // E.g. skipSeconds 3: the ticks show 2, then 1, and the third calls getSubtitleConfig
        // without reposting; a start of 1 or less ends on the first tick.
        if (activity.skipSeconds <= 0) {
            activity.getSubtitleConfig();
        } else {
            activity.showCountdown(activity.skipSeconds);
            activity.handler.postDelayed(this, 1000);
        }
    }
}
