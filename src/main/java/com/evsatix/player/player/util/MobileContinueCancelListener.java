/*
 * Click handler that dismisses the player's network dialog, then finishes the activity that holds
 * the player.
 */
package com.evsatix.player.player.util;

import android.view.View;

class MobileContinueCancelListener implements View.OnClickListener {
    final ZedPlayer player;

    MobileContinueCancelListener(ZedPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.networkDialog.dismiss();
        player.activity.finish();
    }
}
