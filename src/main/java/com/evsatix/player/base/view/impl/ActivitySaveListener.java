/*
 * Wraps a caller's confirm-dialog listener for a BaseActivity so that confirming runs the wrapped
 * confirm behind a saving message, and a delayed SaveDismissTask closes both dialogs afterwards.
 */
package com.evsatix.player.base.view.impl;

import android.os.Handler;

import com.evsatix.player.widget.dialog.ConfirmDialog;

class ActivitySaveListener implements ConfirmDialog.ConfirmDialogListner {
    final BaseActivity activity;
    final ConfirmDialog.ConfirmDialogListner listener;

    ActivitySaveListener(BaseActivity activity, ConfirmDialog.ConfirmDialogListner listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void confirm() {
        activity.hideConfirmDialog();
        if (listener != null) {
            activity.showLoadingDialog("正在保存数据，请稍后...");
            listener.confirm();
            // Handler() uses the calling thread's Looper; after 500 ms SaveDismissTask hides the
            // loading dialog and dismisses and clears confirmDialog.
            Handler handler = new Handler();
            handler.postDelayed(new SaveDismissTask(this), 500);
        }
    }

    @Override
    public void cancle() {
        if (listener != null) {
            listener.cancle();
        }
        activity.confirmDialog.dismiss();
        activity.confirmDialog = null;
    }
}
