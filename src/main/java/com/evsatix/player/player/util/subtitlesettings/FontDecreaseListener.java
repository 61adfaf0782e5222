/*
 * Click listener that asks the fragment to make the subtitle font smaller by calling
 * changeFontSize with false.
 */
package com.evsatix.player.player.util.subtitlesettings;

import android.view.View;

        class FontDecreaseListener implements View.OnClickListener {
    final PlayerSettingFragment fragment;

    FontDecreaseListener(PlayerSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.changeFontSize(false);
    }
}
