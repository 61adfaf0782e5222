/*
 * Click handler that reopens waiting screens for active transfers: it checks the sender side and
 * the receiving side separately and starts a waiting activity for each side that has a neighbor.
 */
package com.evsatix.player.share.views.impl.fragment;

import android.content.Intent;
import android.view.View;

import com.evsatix.player.share.views.impl.activity.ShareWaitReceiveActivity;
import com.evsatix.player.share.views.impl.activity.ShareWaitSendActivity;

class ResumeWaitingTransfersListener implements View.OnClickListener {

    final ShareMainFragment fragment;

    ResumeWaitingTransfersListener(ShareMainFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onClick(View v) {
        if (com.evsatix.fileshare.sender.SenderManager.getInstance().getNeighbor() != null) {
            Intent intent = new Intent(fragment.getContext(), ShareWaitSendActivity.class);
            fragment.startActivity(intent);
        }

        // Checked independently of the sender branch, so when both sides have a neighbor both
        // activities start, the receive screen second; with neither, the click does nothing.
        if (com.evsatix.fileshare.download.NeighborLink.getInstance().getNeighbor() != null) {
            Intent intent = new Intent(fragment.getContext(), ShareWaitReceiveActivity.class);
            fragment.startActivity(intent);
        }
    }
}
