/*
 * Menu handler that shows the video-detail view on the progressHud for the path of the folder's
 * first item. The folder must therefore hold at least one item.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.view.View;

import com.evsatix.player.base.database.model.entity.MediaItem;
import com.evsatix.player.player.models.db.entity.PlayFolder;

class ShowDetailClickListener implements View.OnClickListener {
    final PlayFolderMoreListener fragment;
    final PlayFolder folder;

    ShowDetailClickListener(PlayFolderMoreListener fragment, PlayFolder folder) {
        this.fragment = fragment;
        this.folder = folder;
    }

    @Override
    public void onClick(View v) {
        fragment.fragment.progressHud.showVideoDetil(((MediaItem) folder.getItems().get(0)).getPath());
    }
}
