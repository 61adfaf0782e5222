/*
 * Wraps a caller's confirm-dialog listener for a BaseFragment: confirming hides the confirm
 * dialog, shows a saving message while the wrapped listener runs, and a LoadingHideTask removes
 * that message 500 ms later.
 */
package com.evsatix.player.base.view.impl;

import android.os.Handler;

import com.evsatix.player.widget.dialog.ConfirmDialog;

class FragmentSaveListener implements ConfirmDialog.ConfirmDialogListner {
    final BaseFragment fragment;
    final ConfirmDialog.ConfirmDialogListner listener;

    FragmentSaveListener(BaseFragment fragment, ConfirmDialog.ConfirmDialogListner listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void confirm() {
        fragment.hideConfirmDialog();
        if (listener != null) {
            fragment.showLoadingDialog("正在保存数据，请稍后...");
            listener.confirm();
            Handler handler = new Handler();
            handler.postDelayed(new LoadingHideTask(this), 500);
        }
    }

    @Override
    public void cancle() {
        // Cancel only forwards the choice and touches no dialog.
        if (listener != null) {
            listener.cancle();
        }
    }
}
