/*
 * Forwards a tap on a row's share icon to the adapter's share listener, doing nothing while no
 * listener is set.
 */
package com.evsatix.player.player.views.adapter;

import android.view.View;

class PlayFolderShareClickListener implements View.OnClickListener {

    final PlayFolderAdapter adapter;

    PlayFolderShareClickListener(PlayFolderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.shareListener != null){
            adapter.shareListener.onShareClick();
        }
    }
}
