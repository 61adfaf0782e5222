/*
 * Dialog button on the playlist detail screen that closes the dialog and asks the presenter's
 * removeFolderFiles to act on the one chosen folder within the open folder, identified by its id.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.view.FolderOperationView;

import java.util.ArrayList;
import java.util.List;

class FolderAddClickListener implements View.OnClickListener {

    final PlayListDetailFolderListener owner;

    final PlayFolder folder;

    FolderAddClickListener(PlayListDetailFolderListener owner, PlayFolder folder) {
        this.owner = owner;
        this.folder = folder;
    }

    @Override
    public void onClick(View v) {
        owner.activity.progressHud.dismiss();
        // The presenter takes a list, so the single folder is wrapped in a one-element list.
        List<PlayFolder> addFiles = new ArrayList<>();
        addFiles.add(this.folder);
        ((FolderOperationView) owner.activity.presenter).removeFolderFiles(owner.activity.playFolder.getId(), addFiles);
    }
}
