/*
 * Handler on the given looper for the player's timed UI messages: refreshing progress, fading out
 * the controls and running a deferred seek.
 */
package com.evsatix.player.player.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class UiHandler extends Handler {
    final ZedPlayer player;

    UiHandler(ZedPlayer player, Looper looper) {
        super(looper);
        this.player = player;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case ZedPlayer.MESSAGE_SHOW_PROGRESS:
                long position = player.updateProgress();
                if (player.controlsShown && !player.seekBarDragging) {
                    // Reschedules at the next whole second of position. For example, at 12300 ms
                    // the next refresh comes 700 ms later. The loop stops while the controls are
                    // hidden or the bar is being dragged.
                    sendMessageDelayed(obtainMessage(ZedPlayer.MESSAGE_SHOW_PROGRESS), 1000 - position % 1000);
                }
                break;
            case ZedPlayer.MESSAGE_FADE_OUT:
                player.hideControls(false);
                break;
            case ZedPlayer.MESSAGE_SEEK_NEW_POSITION:
                // seekPosition is in seconds, and any negative value means no seek is pending.
                // Resetting it to -1 makes a repeated message do nothing.
                if (player.seekPosition >= 0) {
                    player.videoView.seekTo(player.seekPosition * 1000);
                    player.seekPosition = -1;
                }
                break;
        }
    }
}
