/*
 * Confirm button handler for the report dialog. It submits the chosen reason for the fragment's
 * file id through ReportModel with an empty extra text, then closes the dialog.
 */
package com.evsatix.player.player.util.subtitlesettings;

import android.view.View;

import com.evsatix.player.player.models.impl.ReportModel;

class ReportClickListener implements View.OnClickListener {
    final ReportItemTouchListener touchListener;
    final String reason;

    ReportClickListener(ReportItemTouchListener listener, final String reason) {
        touchListener = listener;
        this.reason = reason;
    }

    @Override
    public void onClick(View v) {
        new ReportModel().report(touchListener.fragment.fileId, reason, "");
        touchListener.fragment.progressHud.dismiss();
    }
}
