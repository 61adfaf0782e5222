/*
 * Passes each click to adConfig.decoderOptions.handleCompanionClick when decoderOptions is set.
 * Otherwise the click does nothing.
 */
package com.evsatix.player.player.util;

import android.view.View;

class PauseAdClickListener implements View.OnClickListener {
    final ZedPlayer player;

    PauseAdClickListener(ZedPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        if (player.adConfig.decoderOptions != null) {
            player.adConfig.decoderOptions.handleCompanionClick();
        }
    }
}
