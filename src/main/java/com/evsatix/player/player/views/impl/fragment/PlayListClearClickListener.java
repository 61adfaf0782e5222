/*
 * Button handler on the playlist fragment that calls the fragment's openAppSettings and then
 * dismisses its progressHud dialog.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.view.View;

class PlayListClearClickListener implements View.OnClickListener {
    final PlayListFragment fragment;

    PlayListClearClickListener(PlayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openAppSettings();
        fragment.progressHud.dismiss();
    }
}
