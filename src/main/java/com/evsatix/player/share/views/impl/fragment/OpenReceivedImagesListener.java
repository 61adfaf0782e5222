/*
 * Click handler on the main share screen that calls removeItem with 4 on the fragment's presenter
 * and then starts ReceivedImagesActivity.
 */
package com.evsatix.player.share.views.impl.fragment;

import android.content.Intent;
import android.view.View;

import com.evsatix.player.share.contract.ReceivedContract;
import com.evsatix.player.share.views.impl.activity.ReceivedImagesActivity;

class OpenReceivedImagesListener implements View.OnClickListener {

    /**
     * Host fragment; its presenter must implement ReceivedContract, or the cast in onClick throws
     * ClassCastException before any activity is started.
     */
    final ShareMainFragment fragment;

    OpenReceivedImagesListener(ShareMainFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onClick(View v) {
        ((ReceivedContract) fragment.presenter).removeItem(4);
        Intent intent = new Intent(fragment.getActivity(), ReceivedImagesActivity.class);
        fragment.startActivity(intent);
    }
}
