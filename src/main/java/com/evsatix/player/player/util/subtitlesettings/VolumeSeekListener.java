/*
 * Drives the music stream volume from a seek bar, using the progress directly as the volume index.
 * Touch start and end are forwarded to the fragment's callback.
 */
package com.evsatix.player.player.util.subtitlesettings;

import android.media.AudioManager;
import android.widget.SeekBar;

        class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final PlayerSettingFragment fragment;

    VolumeSeekListener(PlayerSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        fragment.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, i, 0);
        // The bar is then set to the volume the AudioManager reports, so it shows the level
        // actually applied rather than the requested one.
        fragment.muteSeekBar.setProgress(fragment.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        fragment.callback.onSeekStart();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        fragment.callback.onSeekEnd();
    }
}
