/*
 * Click listener that toggles the subtitle shadow setting by delegating to the fragment's
 * toggleShadow method.
 */
package com.evsatix.player.player.util.subtitlesettings;

import android.view.View;

        class ShadowToggleListener implements View.OnClickListener {
    final PlayerSettingFragment fragment;

    ShadowToggleListener(PlayerSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.toggleShadow();
    }
}
