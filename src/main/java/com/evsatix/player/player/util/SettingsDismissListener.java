/*
 * Closes the settings panel when the empty area around it is tapped.
 */
package com.evsatix.player.player.util;

import android.view.View;

class SettingsDismissListener implements View.OnClickListener {

    final SettingsPanel panel;

    SettingsDismissListener(SettingsPanel panel){
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.hide();
    }
}
