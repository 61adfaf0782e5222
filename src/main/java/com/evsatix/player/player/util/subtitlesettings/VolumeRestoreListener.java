/*
 * Click listener that sets the music stream to the fragment's maxVolume with no flags and moves
 * the volume seek bar to that same value, undoing a mute.
 */
package com.evsatix.player.player.util.subtitlesettings;

import android.media.AudioManager;
import android.view.View;

        class VolumeRestoreListener implements View.OnClickListener {
    final PlayerSettingFragment fragment;

    VolumeRestoreListener(PlayerSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, fragment.maxVolume, 0);
        fragment.muteSeekBar.setProgress(fragment.maxVolume);
    }
}
