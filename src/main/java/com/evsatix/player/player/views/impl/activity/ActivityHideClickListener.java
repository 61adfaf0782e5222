/*
 * Click handler that hides both the close icon and the banner container of the given
 * AllVideoActivity.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

class ActivityHideClickListener implements View.OnClickListener{
    private final AllVideoActivity activity;
    ActivityHideClickListener(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // GONE, not INVISIBLE, so the banner area stops taking layout space once dismissed.
        activity.abHide.setVisibility(View.GONE);
        activity.bannerContainer.setVisibility(View.GONE);
    }
}
