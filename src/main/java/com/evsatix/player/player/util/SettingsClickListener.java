/*
 * Opens the settings panel in the shared panel container. The panel is created on the first tap
 * and reused afterwards. The container is cleared first and the player host is hidden.
 */
package com.evsatix.player.player.util;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

class SettingsClickListener implements View.OnClickListener {
    final PlayerOverlay outer;

    SettingsClickListener(PlayerOverlay overlay) {
        this.outer = overlay;
    }

    @Override
    public void onClick(View v) {
        if (this.outer.settingsPanel == null) {
            this.outer.settingsPanel = new SettingsPanel();
        }
        this.outer.panelContainer.setVisibility(View.VISIBLE);
        this.outer.panelContainer.removeAllViews();
        // The cast requires the activity to be an AppCompatActivity. 10113 is passed through
        // unchanged.
        this.outer.settingsPanel.show(this.outer.panelContainer, (AppCompatActivity) this.outer.activity, 10113, this.outer.videoBean);
        this.outer.playerHost.hide();
    }
}
