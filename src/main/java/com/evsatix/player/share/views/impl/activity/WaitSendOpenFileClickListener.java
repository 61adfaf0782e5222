/*
 * Click handler on the wait-send screen: while the sender has a linked neighbor it opens
 * ShareFileActivityNew, and with no neighbor it just finishes this screen.
 */
package com.evsatix.player.share.views.impl.activity;

import android.content.Intent;
import android.view.View;

import com.evsatix.fileshare.sender.SenderManager;

class WaitSendOpenFileClickListener implements View.OnClickListener {

    final ShareWaitSendActivity activity;

    WaitSendOpenFileClickListener(ShareWaitSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (SenderManager.getInstance().getNeighbor() != null) {
            Intent intent = new Intent(activity.getApplicationContext(), ShareFileActivityNew.class);
            activity.startActivity(intent);
        } else {
            activity.finish();
        }
    }
}
