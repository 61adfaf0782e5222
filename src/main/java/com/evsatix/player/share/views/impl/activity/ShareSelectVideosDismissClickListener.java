/*
 * Dialog button handler for the video picker. It calls reloadSubtitle on the activity, then
 * dismisses the progress HUD.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

 class ShareSelectVideosDismissClickListener implements View.OnClickListener {
    final ShareSelectVideosActivity activity;

    ShareSelectVideosDismissClickListener(ShareSelectVideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reloadSubtitle();
        activity.progressHud.dismiss();
    }
}
