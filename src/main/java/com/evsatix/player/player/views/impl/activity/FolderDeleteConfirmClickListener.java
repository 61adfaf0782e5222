/*
 * OK handler of the folder prompt. It checks write-storage permission first. Only if permission is
 * granted does it pass the selected folder, as a one-element list, with the open folder's id to
 * the presenter's moveFolderFiles, then close the dialog.
 */
package com.evsatix.player.player.views.impl.activity;

import android.Manifest;
import android.view.View;
import android.widget.Toast;

import com.bfmovies.R;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.view.FolderOperationView;
import com.evsatix.player.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

class FolderDeleteConfirmClickListener implements View.OnClickListener {

    final FolderDeleteClickListener owner;

    FolderDeleteConfirmClickListener(FolderDeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (!PermissionUtils.hasPermission(owner.owner.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(owner.owner.activity, owner.owner.activity.getText(R.string.no_write_premission), Toast.LENGTH_SHORT).show();
            // Without permission the dialog stays open and nothing is sent to the presenter.
            return;
        }
        List<PlayFolder> moveFiles = new ArrayList<>();
        moveFiles.add(owner.folder);
        ((FolderOperationView) owner.owner.activity.presenter).moveFolderFiles(owner.owner.activity.playFolder.getId(), moveFiles);
        owner.owner.activity.progressHud.dismiss();
    }
}
