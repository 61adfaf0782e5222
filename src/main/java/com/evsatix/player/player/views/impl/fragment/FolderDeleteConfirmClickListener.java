/*
 * Confirm button of the folder-delete dialog. Without WRITE_EXTERNAL_STORAGE permission it shows a
 * toast and stops. Otherwise it wraps the chosen folder in a one-element list, passes it to the
 * presenter's hideFolderChoices as FolderMenuView, and dismisses the dialog.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.Manifest;
import android.view.View;
import android.widget.Toast;

import com.bfmovies.R;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.view.FolderMenuView;
import com.evsatix.player.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

class FolderDeleteConfirmClickListener implements View.OnClickListener{

    final FolderDeleteClickListener parent;

    FolderDeleteConfirmClickListener(FolderDeleteClickListener parent){
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        if(!PermissionUtils.hasPermission(parent.outer.fragment.getContext(),Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            Toast.makeText(parent.outer.fragment.getContext(),parent.outer.fragment.getText(R.string.no_write_premission),Toast.LENGTH_SHORT).show();
            // Returning here skips the dismiss, so the dialog stays open and the user can still
            // cancel.
            return;
        }
        // hideFolderChoices takes a list, so the single folder is wrapped in one.
        List<PlayFolder> folders = new ArrayList<PlayFolder>();
        folders.add(parent.folder);
        ((FolderMenuView)parent.outer.fragment.presenter).hideFolderChoices(folders);
        parent.outer.fragment.progressHud.dismiss();
    }
}
