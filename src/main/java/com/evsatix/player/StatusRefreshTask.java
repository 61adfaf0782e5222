/*
 * Timer task that asks the activity's presenter to refresh status on each run; it runs on the
 * Timer's thread, not the UI thread.
 */
package com.evsatix.player;

import java.util.TimerTask;

class StatusRefreshTask extends TimerTask {
    final MainActivity activity;

    StatusRefreshTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.presenter.refreshStatus();
    }
}
