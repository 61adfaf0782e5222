/*
 * Button handler on the playlist fragment whose only effect is closing the fragment's progressHud
 * dialog.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.view.View;

class PlayListDismissClickListener implements View.OnClickListener {
    final PlayListFragment fragment;

    PlayListDismissClickListener(PlayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.progressHud.dismiss();
    }
}
