/*
 * Click handler that hides the player screen's ad container with GONE, so it also stops taking
 * layout space.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

class HideViewClickListener implements View.OnClickListener {

    final PlayerMainActivity activity;

    HideViewClickListener(PlayerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.adContainer.setVisibility(View.GONE);
    }

}
