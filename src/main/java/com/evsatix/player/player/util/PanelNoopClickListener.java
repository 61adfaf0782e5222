/*
 * Ignores taps on purpose; attaching it makes the panel body consume taps itself.
 */
package com.evsatix.player.player.util;

import android.view.View;

class PanelNoopClickListener implements View.OnClickListener {

    /**
     * Kept only to match the other panel listeners; onClick never reads it.
     */
    final ViewModePanel panel;

    PanelNoopClickListener(ViewModePanel panel){
        this.panel= panel;
    }

    @Override
    public void onClick(View v) {
        //do nothing here.
    }
}
