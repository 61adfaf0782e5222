/*
 * Closes a BaseFragment's progress dialog when run, dismissing it only if showing and then
 * clearing the field, so a second run is a no-op.
 */
package com.evsatix.player.base.view.impl;

class ProgressDismissTask implements Runnable {
    final BaseFragment fragment;

    ProgressDismissTask(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.progressDialog != null) {
            if (fragment.progressDialog.isShowing()) {
                fragment.progressDialog.dismiss();
            }
            fragment.progressDialog = null;
        }
    }
}
