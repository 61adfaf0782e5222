/*
 * Click handler that dismisses the network dialog and starts the video view again, the same as
 * MobileContinueConfirmListener.
 */
package com.evsatix.player.player.util;

import android.view.View;

class NetDisconnectCancelListener implements View.OnClickListener {
    final ZedPlayer player;

    NetDisconnectCancelListener(ZedPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.networkDialog.dismiss();
        player.videoView.start();
    }
}
