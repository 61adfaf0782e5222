/*
 * Hides the system bars on the PlayerUtils activity's window when run.
 */
package com.evsatix.player.player.util;

import android.os.Build;

class HideSystemUiRunnable implements Runnable {
    final PlayerUtils playerUtils;

    HideSystemUiRunnable(PlayerUtils playerUtils)
    {
        this.playerUtils = playerUtils;
    }

    @Override
    public void run()
    {
        // SDK 19及以上使用沉浸模式隐藏状态栏和导航栏，否则只隐藏导航栏
        int flags = Build.VERSION.SDK_INT >= 19 ? 2054 : 2;
        // Reads activity at run time, so it must be set by then. The value replaces any visibility
        // flags set before.
        playerUtils.activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }
}
