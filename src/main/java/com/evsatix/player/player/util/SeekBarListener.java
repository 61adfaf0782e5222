/*
 * Drives seeking from the seek bar, whose 0–1000 progress is scaled to milliseconds using the
 * duration last stored by refreshProgress. While dragging, it sets seeking, keeps the controls up
 * for an hour and removes message 1. With muteOnSeek, the video follows the drag muted; otherwise
 * it seeks once on release.
 */
package com.evsatix.player.player.util;

import android.widget.SeekBar;

import com.evsatix.player.utils.DurationFormatter;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final PlayerOverlay outer;

    SeekBarListener(PlayerOverlay overlay) {
        this.outer = overlay;
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        this.outer.seeking = true;
        this.outer.showControls(3600000);
        this.outer.scheduleHide(3600000);
        this.outer.handler.removeMessages(1);
        if (this.outer.muteOnSeek) {
            this.outer.playerHost.audioManager.setStreamMute(3, true);
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (fromUser) {
            // Example: progress 250 on a 120000 ms video gives 250*120000/1000 = 30000 ms. The
            // long cast keeps the product from overflowing int.
            long newposition = (((long) progress) * this.outer.duration) / 1000;
            String time = DurationFormatter.format(newposition);
            if (this.outer.muteOnSeek) {
                this.outer.videoView.seekTo(newposition);
            }
            if (this.outer.currentTimeText != null) {
                this.outer.currentTimeText.setText(time);
            }
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        if (!this.outer.muteOnSeek) {
            this.outer.videoView.seekTo((((long) bar.getProgress()) * this.outer.duration) / 1000);
        }
        this.outer.showControls(5000);
        this.outer.scheduleHide(5000);
        this.outer.handler.removeMessages(1);
        // Unmutes unconditionally on release. Message 1, removed during the drag, is posted again
        // one second later.
        this.outer.playerHost.audioManager.setStreamMute(3, false);
        this.outer.seeking = false;
        this.outer.handler.sendEmptyMessageDelayed(1, 1000);
    }
}
