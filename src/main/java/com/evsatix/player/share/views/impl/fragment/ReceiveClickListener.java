/*
 * Click handler for the receive action on the main share screen that picks one of two receive
 * activities, depending on whether the NeighborLink singleton currently holds a neighbor.
 */
package com.evsatix.player.share.views.impl.fragment;

import android.content.Intent;
import android.view.View;

import com.evsatix.player.share.views.impl.activity.ShareReceivedActivityNew;
import com.evsatix.player.share.views.impl.activity.ShareWaitReceiveActivity;

class ReceiveClickListener implements View.OnClickListener {

    final ShareMainFragment fragment;

    ReceiveClickListener(ShareMainFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onClick(View v) {
        // 如果已经存在连接，跳转到等待界面
        if (com.evsatix.fileshare.download.NeighborLink.getInstance() != null && com.evsatix.fileshare.download.NeighborLink.getInstance().getNeighbor() != null) {
            // Taken only when the instance and its neighbor are both non-null; a null instance
            // falls through to the else branch instead of throwing.
            Intent intent = new Intent(fragment.getActivity(), ShareWaitReceiveActivity.class);
            fragment.startActivity(intent);
        } else {
            // With no neighbor, a new receive flow starts in ShareReceivedActivityNew.
            Intent intent = new Intent(fragment.getActivity(), ShareReceivedActivityNew.class);
            fragment.startActivity(intent);
        }
    }
}
