/*
 * Wraps a caller's confirm-dialog listener for a BaseActivity: each button choice is forwarded to
 * that listener, and then the activity's confirmDialog field is cleared.
 */
package com.evsatix.player.base.view.impl;

import com.evsatix.player.widget.dialog.ConfirmDialog;

class ActivityConfirmListener implements ConfirmDialog.ConfirmDialogListner {
    final BaseActivity activity;
    final ConfirmDialog.ConfirmDialogListner listener;

    ActivityConfirmListener(BaseActivity activity, ConfirmDialog.ConfirmDialogListner listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void confirm() {
        // With a null listener neither method does anything, so the dialog reference is kept.
        if (listener != null) {
            listener.confirm();
            activity.hideConfirmDialog();
            activity.confirmDialog = null;
        }
    }

    @Override
    public void cancle() {
        // Unlike confirm, cancel clears the field without calling hideConfirmDialog.
        if (listener != null) {
            listener.cancle();
            activity.confirmDialog = null;
        }
    }
}
