/*
 * Closes the fragment's shared confirm dialog when its cancel button is pressed, reaching it
 * through the detail listener's owner and fragment.
 */
package com.evsatix.player.own.views.impl.fragment;

import android.view.View;

/**
 * 取消下载按钮
 *
 */
class CancelCellularClickListener implements View.OnClickListener {

    final DownloadDetailListener detailListener;

    CancelCellularClickListener(DownloadDetailListener detailListener) {
        this.detailListener = detailListener;
    }

    @Override
    public void onClick(View v) {
        detailListener.owner.fragment.confirmDialog.dismiss();
    }
}
