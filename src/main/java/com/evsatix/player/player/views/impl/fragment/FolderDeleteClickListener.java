/*
 * Opens a two-button confirmation in the fragment's progressHud showing the playlist-delete text.
 * Cancel is wired to FolderDeleteCancelClickListener and ok to FolderDeleteConfirmClickListener;
 * each holds this listener to reach the folder and the fragment.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.view.View;

import com.bfmovies.R;
import com.evsatix.player.player.models.db.entity.PlayFolder;

class FolderDeleteClickListener implements View.OnClickListener{

    final PlayFolderActionListener outer;
    /**
     * The folder that the confirm handler will pass on.
     */
    final PlayFolder folder;

    FolderDeleteClickListener(PlayFolderActionListener outer, PlayFolder folder){
        this.outer = outer;
        this.folder = folder;
    }
    @Override
    public void onClick(View v) {
        outer.fragment.progressHud.showTwoButton(outer.fragment.getString(R.string.playlist_fragment_delete),
                outer.fragment.getString(R.string.cancel), new FolderDeleteCancelClickListener(this),
                outer.fragment.getString(R.string.ok), new FolderDeleteConfirmClickListener(this));
    }
}
