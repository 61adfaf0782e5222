/*
 * Handles a tap on the SD quality button.
 */
package com.evsatix.player.player.util;

import android.view.View;

class SdClickListener  implements  View.OnClickListener {

    final ViewModePanel panel;
    final int quality;

    SdClickListener(ViewModePanel panel,int quality){
        this.panel= panel;
        this.quality = quality;
    }


    @Override
    public void onClick(View v) {
        // Picking a quality other than the current one (1 here) calls the listener's onDismiss.
        // Picking the current one just closes the panel.
        if (1 != quality) {
            panel.listener.onDismiss();
        }
        panel.hide();
    }
}
