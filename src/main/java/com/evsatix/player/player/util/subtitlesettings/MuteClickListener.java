/*
 * Click listener that mutes the music stream by setting its volume to 0 with no flags. It then
 * moves the volume seek bar to 0 to match.
 */
package com.evsatix.player.player.util.subtitlesettings;

import android.media.AudioManager;
import android.view.View;

        class MuteClickListener implements View.OnClickListener {
    final PlayerSettingFragment fragment;

    MuteClickListener(PlayerSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        fragment.muteSeekBar.setProgress(0);
    }
}
