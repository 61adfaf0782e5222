/*
 * Handles the no-permission dialog button on the send screen. It shows a long toast with the
 * no-permission text through the application context, then dismisses the progress HUD.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;
import android.widget.Toast;

import com.bfmovies.R;

 class ShareSendNoPermissionClickListener implements View.OnClickListener {
    final ShareSendActivityNew activity;

    ShareSendNoPermissionClickListener(ShareSendActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity.getApplicationContext(), activity.getText(R.string.no_share_send_premission), Toast.LENGTH_LONG).show();
        activity.progressHud.dismiss();
    }
}
