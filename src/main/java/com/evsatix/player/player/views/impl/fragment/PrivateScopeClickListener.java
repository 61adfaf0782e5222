/*
 * Menu handler for putting one folder in the private scope, keyed on the secret held by
 * PlayerApplication. With no secret it closes the dialog and opens PrivateScopeSettingActivity.
 * With a secret but no write-external-storage permission it only shows a toast and keeps the
 * dialog open. Otherwise it closes the dialog and passes the folder, in a one-element list, to the
 * presenter's showFolderChoices.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.bfmovies.R;
import com.evsatix.common.util.StringUtils;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.own.views.impl.activity.PrivateScopeSettingActivity;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.view.FolderMenuView;
import com.evsatix.player.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

class PrivateScopeClickListener implements View.OnClickListener {
    final PlayFolderMoreListener fragment;
    final PlayFolder folder;

    PrivateScopeClickListener(PlayFolderMoreListener fragment, PlayFolder folder) {
        this.fragment = fragment;
        this.folder = folder;
    }

    @Override
    public void onClick(View v) {
        // The cast requires the hosting activity's application object to be a PlayerApplication;
        // any other type throws ClassCastException.
        String secret = ((PlayerApplication) fragment.fragment.getActivity()
                .getApplication()).getSecret();
        // The (Object) cast selects the Object overload of StringUtils.isEmpty.
        if (StringUtils.isEmpty((Object)secret)) {
            fragment.fragment.progressHud.dismiss();
            Intent intent = new Intent(fragment.fragment
                    .getActivity(), PrivateScopeSettingActivity.class);
            fragment.fragment.getActivity().startActivity(intent);
        } else {
            if (!PermissionUtils.hasPermission(fragment.fragment.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(fragment.fragment.getContext()
                        , fragment.fragment.getText(R.string.no_write_premission), Toast.LENGTH_SHORT).show();
            } else {
                fragment.fragment.progressHud.dismiss();
                List<PlayFolder> folders = new ArrayList<>();
                folders.add(folder);
                ((FolderMenuView) fragment.fragment.presenter).showFolderChoices(folders);
            }
        }
    }
}
