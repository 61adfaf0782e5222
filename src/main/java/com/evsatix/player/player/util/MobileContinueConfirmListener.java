/*
 * Click handler that dismisses the player's network dialog, then starts the video view so playback
 * goes on.
 */
package com.evsatix.player.player.util;

import android.view.View;

class MobileContinueConfirmListener implements View.OnClickListener {
    final ZedPlayer player;

    MobileContinueConfirmListener(ZedPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.networkDialog.dismiss();
        player.videoView.start();
    }
}
