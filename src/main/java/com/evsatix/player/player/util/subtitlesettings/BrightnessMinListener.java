/*
 * Click listener that sets the player screen brightness to its minimum by passing 0 to the
 * fragment's setBrightness.
 */
package com.evsatix.player.player.util.subtitlesettings;

import android.view.View;

        class BrightnessMinListener implements View.OnClickListener {
    final PlayerSettingFragment fragment;

    BrightnessMinListener(PlayerSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.setBrightness(0);
    }
}
