/*
 * Closes a BaseActivity's loading dialog when run: it is dismissed only if still showing, then the
 * field is nulled, so running twice does nothing more.
 */
package com.evsatix.player.base.view.impl;

class ActivityProgressDismissTask implements Runnable {
    final BaseActivity activity;

    ActivityProgressDismissTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.loadingDialog != null) {
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss();
            }
            activity.loadingDialog = null;
        }
    }
}
