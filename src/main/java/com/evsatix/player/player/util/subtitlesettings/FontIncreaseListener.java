/*
 * Click listener that asks the fragment to make the subtitle font larger by calling changeFontSize
 * with true.
 */
package com.evsatix.player.player.util.subtitlesettings;

import android.view.View;

        class FontIncreaseListener implements View.OnClickListener {
    final PlayerSettingFragment fragment;

    FontIncreaseListener(PlayerSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.changeFontSize(true);
    }
}
