/*
 * Click handler on the main share screen that calls loadSavedStatus on the fragment's presenter
 * and then starts ReceivedAppsActivity.
 */
package com.evsatix.player.share.views.impl.fragment;

import android.content.Intent;
import android.view.View;

import com.evsatix.player.share.contract.ReceivedContract;
import com.evsatix.player.share.views.impl.activity.ReceivedAppsActivity;

class OpenReceivedAppsListener implements View.OnClickListener {

    /**
     * Host fragment; its presenter must implement ReceivedContract, or the cast in onClick throws
     * ClassCastException before any activity is started.
     */
    final ShareMainFragment fragment;

    OpenReceivedAppsListener(ShareMainFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onClick(View v) {
        ((ReceivedContract) fragment.presenter).loadSavedStatus();
        Intent intent = new Intent(fragment.getActivity(), ReceivedAppsActivity.class);
        fragment.startActivity(intent);
    }
}
