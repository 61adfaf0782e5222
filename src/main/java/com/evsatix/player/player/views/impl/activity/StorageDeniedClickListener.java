/*
 * Cancel button of the storage-permission dialog raised on a history tap: it repeats the
 * missing-permission message as a long toast and closes the dialog without playing anything.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;
import android.widget.Toast;

import com.bfmovies.R;

class StorageDeniedClickListener implements View.OnClickListener {

    final HistoryItemTouchListener owner;

    StorageDeniedClickListener(HistoryItemTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(owner.activity, owner.activity.getText(R.string.no_share_recieve_video_stroge_premission), Toast.LENGTH_LONG).show();
        owner.activity.progressHud.dismiss();
    }
}
