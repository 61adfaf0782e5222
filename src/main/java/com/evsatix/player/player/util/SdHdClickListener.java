/*
 * Handles a tap on the HD quality button.
 */
package com.evsatix.player.player.util;

import android.view.View;

class SdHdClickListener  implements  View.OnClickListener {

    final ViewModePanel panel;
    final int quality;

    SdHdClickListener(ViewModePanel panel,int quality){
        this.panel= panel;
        this.quality = quality;
    }

    @Override
    public void onClick(View view) {
        // If the current quality is not 2, the listener's onDismiss runs before the panel is
        // hidden. Tapping HD with quality 1, for example, calls onDismiss and then hide().
        if (2 != quality) {
            panel.listener.onDismiss();
        }
        panel.hide();
    }
}
