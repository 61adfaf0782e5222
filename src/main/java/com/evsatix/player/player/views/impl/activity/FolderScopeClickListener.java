/*
 * Handles the private-scope option for one folder. If the application holds no secret yet, it
 * closes the dialog and opens PrivateScopeSettingActivity instead of acting on the folder.
 * Otherwise it requires write-storage permission and then hands the folder, as a one-element list,
 * with the open folder's id to the presenter's showFolderFiles.
 */
package com.evsatix.player.player.views.impl.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.bfmovies.R;
import com.evsatix.common.util.StringUtils;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.own.views.impl.activity.PrivateScopeSettingActivity;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.view.FolderOperationView;
import com.evsatix.player.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

class FolderScopeClickListener implements View.OnClickListener {

    final PlayListDetailFolderListener owner;
    final PlayFolder folder;

    FolderScopeClickListener(PlayListDetailFolderListener owner, PlayFolder folder) {
        this.owner = owner;
        this.folder = folder;
    }

    @Override
    public void onClick(View v) {
        // The secret is checked before permission, so a user without a secret is sent to set one
        // up even when storage permission is missing.
        if (StringUtils.isEmpty((Object) ((PlayerApplication) owner.activity.getApplication()).getSecret())) {
            owner.activity.progressHud.dismiss();
            Intent intent = new Intent(owner.activity, PrivateScopeSettingActivity.class);
            owner.activity.startActivity(intent);
        } else {
            if (!PermissionUtils.hasPermission(owner.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(owner.activity, owner.activity.getText(R.string.no_write_premission), Toast.LENGTH_SHORT).show();
                // Returning here leaves the dialog open, unlike the setup branch, which dismisses
                // it first.
                return;
            }
            owner.activity.progressHud.dismiss();
            List<PlayFolder> addFiles = new ArrayList<>();
            addFiles.add(this.folder);
            ((FolderOperationView) owner.activity.presenter).showFolderFiles(owner.activity.playFolder.getId(), addFiles);
        }
    }
}
