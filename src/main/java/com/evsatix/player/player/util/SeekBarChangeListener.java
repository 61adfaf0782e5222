/*
 * Links the seek bar, whose progress is read as thousandths of mediaDuration, to the player.
 * Dragging updates the time label, release seeks, and the timed progress refresh pauses for the
 * length of the drag.
 */
package com.evsatix.player.player.util;

import android.widget.SeekBar;

import com.evsatix.player.utils.DurationFormatter;

class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    final ZedPlayer player;

    SeekBarChangeListener(ZedPlayer player) {
        this.player = player;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Only user drags update the label. For example, progress 250 on a 120000 ms video
            // shows 30000 ms.
            player.minStartTime.setText(DurationFormatter.formatMillis(player.mediaDuration * progress / 1000L));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        player.seekBarDragging = true;
        // Removing MESSAGE_SHOW_PROGRESS keeps updateProgress from running during the drag.
        // onStopTrackingTouch restarts it a second after the seek.
        player.uiHandler.removeMessages(ZedPlayer.MESSAGE_SHOW_PROGRESS);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        player.videoView.seekTo(player.mediaDuration * seekBar.getProgress() / 1000L);
        player.seekBarDragging = false;
        player.uiHandler.sendEmptyMessageDelayed(ZedPlayer.MESSAGE_SHOW_PROGRESS, 1000L);
    }
}
