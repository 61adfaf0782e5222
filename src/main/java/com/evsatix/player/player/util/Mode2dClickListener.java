/*
 * Handles a tap on the 2D button: it highlights that button on the panel, then reports mode 1 to
 * the panel's listener.
 */
package com.evsatix.player.player.util;

import android.view.View;

class Mode2dClickListener implements View.OnClickListener {

    /**
     * The panel whose buttons are repainted and whose listener is notified.
     */
    final ViewModePanel panel;

    Mode2dClickListener(ViewModePanel panel){
        this.panel= panel;
    }

    @Override
    public void onClick(View v) {
        panel.setSelectedMode(1);
        panel.listener.onModeChanged(1);
    }
}
