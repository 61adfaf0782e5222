/*
 * Cancel button handler for the report confirmation dialog; it closes the progress HUD that
 * ReportItemTouchListener stored on the fragment.
 */
package com.evsatix.player.player.util.subtitlesettings;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final ReportItemTouchListener owner;

    DismissClickListener(ReportItemTouchListener ownerRef) {
        owner = ownerRef;
    }

    @Override
    public void onClick(View v) {
        owner.fragment.progressHud.dismiss();
    }
}
