/*
 * Menu handler for deleting one folder. It opens a two-button dialog on the shared progressHud,
 * with Cancel wired to DeleteCancelClickListener and OK wired to DeleteConfirmClickListener.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.view.View;

import com.bfmovies.R;
import com.evsatix.player.player.models.db.entity.PlayFolder;

class DeleteFolderClickListener implements View.OnClickListener {
    /**
     * Path back to the hosting fragment; both child listeners read fragment.fragment and folder
     * through this object.
     */
    final PlayFolderMoreListener fragment;
    final PlayFolder folder;

    DeleteFolderClickListener(PlayFolderMoreListener fragment, PlayFolder folder) {
        this.fragment = fragment;
        this.folder = folder;
    }

    @Override
    public void onClick(View v) {
        fragment.fragment.progressHud.showTwoButton(fragment.fragment.getString(R.string.playlist_fragment_delete), fragment.fragment.getString(R.string.cancel)
                , new DeleteCancelClickListener(this),
                fragment.fragment.getString(R.string.ok),
                new DeleteConfirmClickListener(this));
    }
}
