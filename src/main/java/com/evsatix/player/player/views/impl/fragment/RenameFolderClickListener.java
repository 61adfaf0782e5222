/*
 * Menu handler for renaming one folder. It closes the menu dialog, shows the shared folderDialog
 * with 1002 and the list position, and pre-fills the dialog's name field.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.view.View;

import com.evsatix.player.base.database.model.entity.MediaItem;
import com.evsatix.player.player.models.db.entity.PlayFolder;

import org.apache.commons.io.FilenameUtils;

class RenameFolderClickListener implements View.OnClickListener {
    final PlayFolderMoreListener fragment;
    final int position;
    final PlayFolder folder;

    RenameFolderClickListener(PlayFolderMoreListener fragment, int position, PlayFolder folder) {
        this.fragment = fragment;
        this.position = position;
        this.folder = folder;
    }

    @Override
    public void onClick(View v) {
        fragment.fragment.progressHud.dismiss();
        fragment.fragment.folderDialog.show(1002, position, fragment.fragment.getFragmentManager());
        // A folder whose kind is 1101 keeps its own name. Any other kind takes the base name of
        // its first item's path, without directory or extension, so /sdcard/Movies/clip.mp4 gives
        // clip. Such a folder must therefore hold at least one item.
        fragment.fragment.folderDialog.setName(folder.getKind() ==
                1101 ? folder.getName() :
                FilenameUtils.getBaseName(((MediaItem) folder.getAllItems().get(0)).getPath()));
    }
}
