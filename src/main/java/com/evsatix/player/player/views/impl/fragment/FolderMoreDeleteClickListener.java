/*
 * Closes the long-press menu and opens folderDialog in mode 1002 for the given adapter position,
 * with a prefilled name. A kind-1101 folder shows its own name; any other folder shows the first
 * item's file name without its extension.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.view.View;

import com.evsatix.player.base.database.model.entity.MediaItem;
import com.evsatix.player.player.models.db.entity.PlayFolder;

import org.apache.commons.io.FilenameUtils;

class FolderMoreDeleteClickListener implements View.OnClickListener{

    final PlayFolderActionListener outer;
    final int position;
    final PlayFolder folder;

    FolderMoreDeleteClickListener(PlayFolderActionListener outer,int position,PlayFolder folder){
        this.outer = outer;
        this.position = position;
        this.folder = folder;
    }

    @Override
    public void onClick(View v) {
        outer.fragment.progressHud.dismiss();
        outer.fragment.folderDialog.show(1002, position, outer.fragment.getFragmentManager());
        // Folders that are not kind 1101 need at least one MediaItem in getAllItems; for example
        // "clip.mp4" becomes "clip".
        outer.fragment.folderDialog.setName(folder.getKind()==1101 ?folder.getName() : FilenameUtils.getBaseName(((MediaItem) folder.getAllItems().get(0)).getFileName()));
    }
}
