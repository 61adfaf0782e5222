/*
 * Seek bar listener for the controller. While the user drags, it keeps the controls up, pauses
 * progress ticks and, with instant seeking, mutes stream 3. On release it seeks, restores the
 * normal timeout and resumes ticks.
 */
package com.evsatix.player.player.util;

import android.widget.SeekBar;

import com.evsatix.player.utils.DurationFormatter;

class SeekBarListener2 implements SeekBar.OnSeekBarChangeListener {
    final ZedMediaController controller;

    SeekBarListener2(ZedMediaController mediaController) {
        controller = mediaController;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // 3600000 ms keeps the controls visible for an hour, which in practice covers the whole
        // drag.
        controller.suspended = true;
        controller.showWithTimeout(3600000);
        controller.hideHandler.removeMessages(2);
        if (controller.instantSeeking) {
            controller.audioManager.setStreamMute(3, true);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // The bar runs from 0 to 1000: with a 120000 ms duration, progress 250 maps to 120000
            // * 250 / 1000 = 30000 ms.
            long newPosition = controller.duration * progress / 1000L;
            String text = DurationFormatter.formatMillis(newPosition);
            if (controller.instantSeeking) {
                controller.player.seekTo(newPosition);
            }
            if (controller.currentTimeText != null) {
                controller.currentTimeText.setText(text);
            }
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Without instant seeking, only the release position is sought.
        if (!controller.instantSeeking) {
            controller.player.seekTo(controller.duration
                    * seekBar.getProgress() / 1000L);
        }
        controller.showWithTimeout(5000);
        controller.hideHandler.removeMessages(2);
        // Unmuted on every release, even when instant seeking was off.
        controller.audioManager.setStreamMute(3, false);
        controller.suspended = false;
        controller.hideHandler.sendEmptyMessageDelayed(2, 1000L);
    }
}
