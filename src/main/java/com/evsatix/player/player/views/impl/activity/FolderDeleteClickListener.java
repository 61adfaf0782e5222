/*
 * First step of a two-step folder action: rather than acting, it shows a two-button prompt whose
 * cancel and OK handlers keep a reference back to this listener to reach the folder and activity.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

import com.bfmovies.R;
import com.evsatix.player.player.models.db.entity.PlayFolder;

class FolderDeleteClickListener implements View.OnClickListener {

    final PlayListDetailFolderListener owner;
    final PlayFolder folder;

    FolderDeleteClickListener(PlayListDetailFolderListener owner, PlayFolder folder) {
        this.owner = owner;
        this.folder = folder;
    }

    @Override
    public void onClick(View v) {
        // The dialog is not dismissed here; whichever button the user presses closes it.
        owner.activity.progressHud.showTwoButton(owner.activity.getString(R.string.playlist_fragment_delete),
                owner.activity.getString(R.string.cancel), new FolderDeleteCancelClickListener(this),
                owner.activity.getString(R.string.ok), new FolderDeleteConfirmClickListener(this));

    }
}
