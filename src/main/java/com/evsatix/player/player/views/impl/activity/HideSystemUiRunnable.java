/*
 * Hides the player activity's system bars by setting the decor view's system UI visibility flags,
 * with a larger flag set from API level 19 on.
 */
package com.evsatix.player.player.views.impl.activity;

import android.os.Build;

class HideSystemUiRunnable implements Runnable {
    final PlayerMainActivity activity;

    HideSystemUiRunnable(PlayerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int flags = Build.VERSION.SDK_INT >= 19 ? 2054 : 2;
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }
}
