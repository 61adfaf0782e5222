/*
 * Closes the view-mode panel when the empty area around it is tapped, through the panel's animated
 * hide().
 */
package com.evsatix.player.player.util;

import android.view.View;

class PanelDismissListener implements View.OnClickListener{

    final ViewModePanel panel;

    PanelDismissListener(ViewModePanel panel){
        this.panel= panel;
    }

    @Override
    public void onClick(View v) {
        panel.hide();
    }
}
