/*
 * Confirm button handler for the folder-delete dialog that DeleteFolderClickListener opens.
 * Without write-external-storage permission it only shows a toast and leaves the dialog open.
 * Otherwise it wraps the chosen folder in a one-element list, hands that list to the presenter's
 * hideFolderChoices, and then closes the dialog.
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

class DeleteConfirmClickListener implements View.OnClickListener {
    final DeleteFolderClickListener parent;

    DeleteConfirmClickListener(DeleteFolderClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        if (!PermissionUtils.hasPermission(parent.fragment.fragment.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(parent.fragment.fragment.getContext()
                    , parent.fragment.fragment.getText(R.string.no_write_premission), Toast.LENGTH_SHORT).show();
        } else {
            // The presenter method takes a list, so the single folder is wrapped. The dialog is
            // dismissed only after the presenter call returns.
            List<PlayFolder> folders = new ArrayList<>();
            folders.add(parent.folder);
            ((FolderMenuView) parent.fragment.fragment.presenter).hideFolderChoices(folders);
            parent.fragment.fragment.progressHud.dismiss();
        }
    }
}
