/*
 * Click handler for ShareSetDialog's set text: calls onSet if a listener is set and dismisses the
 * dialog either way.
 */
package com.evsatix.player.widget.dialog;

import android.view.View;

class ShareSetDialogSetListener implements View.OnClickListener {
    final ShareSetDialog dialog;

    ShareSetDialogSetListener(ShareSetDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.onSetListener != null){
            dialog.onSetListener.onSet();
        }
        dialog.dismiss();
    }
}
