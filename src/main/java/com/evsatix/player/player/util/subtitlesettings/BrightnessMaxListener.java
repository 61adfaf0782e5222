/*
 * Click listener that sets the player screen brightness to its maximum by passing 1 to the
 * fragment's setBrightness.
 */
package com.evsatix.player.player.util.subtitlesettings;

import android.view.View;

        class BrightnessMaxListener implements View.OnClickListener {
    final PlayerSettingFragment fragment;

    BrightnessMaxListener(PlayerSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.setBrightness(1);
    }
}
