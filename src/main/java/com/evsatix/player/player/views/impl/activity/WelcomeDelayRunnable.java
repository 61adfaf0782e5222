package com.evsatix.player.player.views.impl.activity;

/**
 * End of the welcome wait: the splash screen when the server asked for it, else the main screen.
 */
class WelcomeDelayRunnable implements Runnable {
    final WelcomeActivity activity;

    WelcomeDelayRunnable(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        if (activity.splashReady && activity.splashBean != null) {
            activity.openSplashScreen(activity.splashBean);
        } else {
            activity.reloadSubtitle();
        }
    }
}
