/*
 * Collapses the ad container with GONE, which frees its layout space, when the close button over
 * the banner is tapped.
 */
package com.evsatix.player.player.util;

import android.view.View;

class CloseAdClickListener implements View.OnClickListener {
    final PlayerOverlay outer;

    CloseAdClickListener(PlayerOverlay overlay) {
        this.outer = overlay;
    }

    @Override
    public void onClick(View v) {
        this.outer.adContainer.setVisibility(View.GONE);
    }
}
