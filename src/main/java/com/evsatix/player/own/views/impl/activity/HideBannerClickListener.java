package com.evsatix.player.own.views.impl.activity;

import android.view.View;

/**
 * Listener that hides the banner ad.
 * 
 */
class HideBannerClickListener implements View.OnClickListener {
    final DownLoadMainActivity activity;

    /**
     * Constructs a new HideBannerClickListener.
     *
     * @param activity calling activity.
     */
    HideBannerClickListener(final DownLoadMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        this.activity.abHide.setVisibility(View.GONE);
        this.activity.bannerContainer.setVisibility(View.GONE);
    }
}
