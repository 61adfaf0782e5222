/*
 * Closes a BaseFragment's loading dialog when run, dismissing it only while showing and then
 * nulling the field, so later runs do nothing.
 */
package com.evsatix.player.base.view.impl;

class LoadingDismissTask implements Runnable {
    final BaseFragment fragment;

    LoadingDismissTask(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.loadingDialog != null) {
            if (fragment.loadingDialog.isShowing()) {
                fragment.loadingDialog.dismiss();
            }
            fragment.loadingDialog = null;
        }
    }
}
