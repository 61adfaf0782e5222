/*
 * Dialog button handler for the image picker. It reloads the subtitle setting through
 * reloadSubtitle, then dismisses the progress HUD.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

 class ShareSelectImagesDismissClickListener implements View.OnClickListener {
    final ShareSelectImagesActivity activity;

    ShareSelectImagesDismissClickListener(ShareSelectImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reloadSubtitle();
        activity.progressHud.dismiss();
    }
}
