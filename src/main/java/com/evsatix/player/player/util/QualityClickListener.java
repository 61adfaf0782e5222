/*
 * Opens the quality and view-mode panel in the shared panel container. It passes the current
 * quality, the video, the subtitle mode, and whether the video has any play URLs, then hides the
 * player host.
 */
package com.evsatix.player.player.util;

import android.view.View;

import com.evsatix.player.player.views.impl.activity.HotVideoDetailsActivity;

class QualityClickListener implements View.OnClickListener {
    final PlayerOverlay outer;

    QualityClickListener(PlayerOverlay overlay) {
        this.outer = overlay;
    }

    @Override
    public void onClick(View v) {
        // urlType is true only when videoBean has a non-empty play URL list. A null bean, null
        // list or empty list leaves it false.
        boolean urlType = false;
        if (this.outer.videoBean != null && this.outer.videoBean.getPlayUrl() != null && this.outer.videoBean.getPlayUrl().size() > 0) {
            urlType = true;
        }
        if (this.outer.qualityPanel == null) {
            PlayerOverlay playerOverlay = this.outer;
            // The panel is built once and reused. The cast requires the overlay's activity to be a
            // HotVideoDetailsActivity, otherwise the first tap throws ClassCastException.
            playerOverlay.qualityPanel = new ViewModePanel(this.outer.panelContainer, this.outer.activity, (HotVideoDetailsActivity) this.outer.activity);
        }
        this.outer.panelContainer.setVisibility(View.VISIBLE);
        this.outer.panelContainer.removeAllViews();
        this.outer.qualityPanel.show(this.outer.quality, this.outer.videoBean, urlType, this.outer.subtitleMode);
        this.outer.playerHost.hide();
    }
}
