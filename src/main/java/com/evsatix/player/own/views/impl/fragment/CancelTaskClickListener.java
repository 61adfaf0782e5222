/*
 * Dismisses the owning fragment's confirm dialog on click and does not start the task; it is the
 * cancel action of the status-3 mobile-data prompt.
 */
package com.evsatix.player.own.views.impl.fragment;

import android.view.View;

class CancelTaskClickListener implements View.OnClickListener{

    final DownloadDetailListener detailListener;

    CancelTaskClickListener(DownloadDetailListener detailListener) {
        this.detailListener = detailListener;
    }
    @Override
    public void onClick(View v) {
        detailListener.owner.fragment.confirmDialog.dismiss();
    }
}
