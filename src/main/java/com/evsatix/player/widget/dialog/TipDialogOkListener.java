/*
 * Click handler for TipDialog's OK button. It dismisses the dialog without notifying any listener.
 */
package com.evsatix.player.widget.dialog;

import android.view.View;

class TipDialogOkListener implements View.OnClickListener {
    final TipDialog dialog;

    TipDialogOkListener(TipDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
            dialog.dismiss();
    }
}
