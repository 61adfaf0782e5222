/*
 * Click handler that only calls requestStoragePermission on PlayListFragment; what follows the
 * permission result is handled in the fragment.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.view.View;

class PlayListEditClickListener implements View.OnClickListener{
    final PlayListFragment fragment;
    PlayListEditClickListener(PlayListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.requestStoragePermission();
    }
}
