/*
 * Click handler for the send action on the main share screen that picks one of two send
 * activities, depending on whether the SenderManager singleton currently holds a neighbor.
 */
package com.evsatix.player.share.views.impl.fragment;

import android.content.Intent;
import android.view.View;

import com.evsatix.player.share.views.impl.activity.ShareSendActivityNew;
import com.evsatix.player.share.views.impl.activity.ShareWaitSendActivity;

class SendClickListener implements View.OnClickListener {

    final ShareMainFragment fragment;

    SendClickListener(ShareMainFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onClick(View v) {
        // 如果已经存在连接，跳转到等待界面
        if (com.evsatix.fileshare.sender.SenderManager.getInstance() != null && com.evsatix.fileshare.sender.SenderManager.getInstance().getNeighbor() != null) {
            // Taken only when the instance and its neighbor are both non-null; a null instance
            // falls through to the else branch instead of throwing.
            Intent intent = new Intent(fragment.getActivity(), ShareWaitSendActivity.class);
            fragment.startActivity(intent);
        } else {
            // With no neighbor, a new send flow starts in ShareSendActivityNew.
            Intent intent = new Intent(fragment.getActivity(), ShareSendActivityNew.class);
            fragment.startActivity(intent);
        }


    }
}
