/*
 * Click handler for ShareDialog's twitter button: calls onTwitterShare if a listener is set, then
 * always dismisses the dialog.
 */
package com.evsatix.player.widget.dialog;

import android.view.View;

class ShareDialogTwitterListener implements View.OnClickListener {
    final ShareDialog dialog;

    ShareDialogTwitterListener(ShareDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.shareListener != null){
            dialog.shareListener.onTwitterShare();
        }
        dialog.dismiss();
    }

}
