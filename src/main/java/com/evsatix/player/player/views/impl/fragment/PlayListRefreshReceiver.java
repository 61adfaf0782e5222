/*
 * Broadcast receiver that ignores the intent's contents and calls onLinkCreated on
 * PlayListFragment for each broadcast it receives.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PlayListRefreshReceiver extends BroadcastReceiver {

    final PlayListFragment fragment;

    PlayListRefreshReceiver(PlayListFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.onLinkCreated();
    }

}
