/*
 * Relays share callbacks to the given overlay's progress HUD: it is dismissed when sharing starts
 * and shows a loading message when sharing ends.
 */
package com.evsatix.player.player.util;

import com.bfmovies.R;

class ShareCallbackHandler implements ShareHelper.ShareCallback {
    final PlayerOverlay outer;

    ShareCallbackHandler(PlayerOverlay overlay) {
        this.outer = overlay;
    }

    @Override
    public void onShareStart() {
        // Dismiss runs only while the HUD is visible, so a start event with no HUD showing does
        // nothing.
        if (this.outer.progressHud.isShow()) {
            this.outer.progressHud.dismiss();
        }
    }

    @Override
    public void onShareEnd() {
        this.outer.progressHud.showLoading(this.outer.activity.getString(R.string.loading));
    }
}
