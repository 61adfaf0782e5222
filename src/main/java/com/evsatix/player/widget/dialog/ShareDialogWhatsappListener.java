/*
 * Click handler for ShareDialog's whatsapp button: calls onWappShare if a listener is set, then
 * always dismisses the dialog.
 */
package com.evsatix.player.widget.dialog;

import android.view.View;

class ShareDialogWhatsappListener implements View.OnClickListener {

    final ShareDialog dialog;

    ShareDialogWhatsappListener(ShareDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.shareListener != null){
            dialog.shareListener.onWappShare();
        }
        dialog.dismiss();
    }
}
