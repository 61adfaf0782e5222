/*
 * Click handler that dismisses the network dialog and finishes the player's activity, the same as
 * MobileContinueCancelListener.
 */
package com.evsatix.player.player.util;

import android.view.View;

class NetDisconnectConfirmListener implements View.OnClickListener {
    final ZedPlayer player;

    NetDisconnectConfirmListener(ZedPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.networkDialog.dismiss();
        player.activity.finish();
    }
}
