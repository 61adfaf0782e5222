/*
 * Handles a tap on the VR button: it highlights that button on the panel, then reports mode 3 to
 * the panel's listener.
 */
package com.evsatix.player.player.util;

import android.view.View;

class ModeVrClickListener  implements  View.OnClickListener {

    /**
     * The panel whose buttons are repainted and whose listener is notified.
     */
    final  ViewModePanel panel;

    ModeVrClickListener(ViewModePanel panel){
        this.panel= panel;
    }

    @Override
    public void onClick(View v) {
        panel.setSelectedMode(3);
        panel.listener.onModeChanged(3);
    }
}
