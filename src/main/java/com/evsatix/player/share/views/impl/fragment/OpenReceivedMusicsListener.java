/*
 * Click handler on the main share screen that calls removeItem with 3 on the fragment's presenter
 * and then starts ReceivedMusicsActivity.
 */
package com.evsatix.player.share.views.impl.fragment;

import android.content.Intent;
import android.view.View;

import com.evsatix.player.share.contract.ReceivedContract;
import com.evsatix.player.share.views.impl.activity.ReceivedMusicsActivity;

class OpenReceivedMusicsListener implements View.OnClickListener {

    /**
     * Host fragment; its presenter must implement ReceivedContract, or the cast in onClick throws
     * ClassCastException before any activity is started.
     */
    final ShareMainFragment fragment;

    OpenReceivedMusicsListener(ShareMainFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onClick(View v) {
        ((ReceivedContract) fragment.presenter).removeItem(3);
        Intent intent = new Intent(fragment.getActivity(), ReceivedMusicsActivity.class);
        fragment.startActivity(intent);
    }
}
