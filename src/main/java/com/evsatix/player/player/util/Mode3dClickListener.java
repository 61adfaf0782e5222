/*
 * Handles a tap on the 3D button: it highlights that button on the panel, then reports mode 2 to
 * the panel's listener.
 */
package com.evsatix.player.player.util;

import android.view.View;

class Mode3dClickListener  implements  View.OnClickListener {

    /**
     * The panel whose buttons are repainted and whose listener is notified.
     */
    final  ViewModePanel panel;

    Mode3dClickListener(ViewModePanel panel){
        this.panel= panel;
    }

    @Override
    public void onClick(View v) {
        panel.setSelectedMode(2);
        panel.listener.onModeChanged(2);
    }
}
