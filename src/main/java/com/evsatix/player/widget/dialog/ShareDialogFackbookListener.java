/*
 * Click handler for ShareDialog's fackbook button: calls onFackBookShare if a listener is set,
 * then always dismisses the dialog.
 */
package com.evsatix.player.widget.dialog;

import android.view.View;

class ShareDialogFackbookListener implements View.OnClickListener {
    final ShareDialog dialog;

    ShareDialogFackbookListener(ShareDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.shareListener != null){
            dialog.shareListener.onFackBookShare();
        }
        dialog.dismiss();
    }
}
