/*
 * Cancel button of the break-link dialog: it only closes the dialog and leaves the link and the
 * activity as they were.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
    final BreakConfirmClickListener outer;

    CancelDialogClickListener(BreakConfirmClickListener e) {
        outer = e;
    }

    @Override
    public void onClick(View v) {
        outer.activity.progressHud.dismiss();
    }
}
