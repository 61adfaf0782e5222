/*
 * Handles a click on the add-subtitle control. When read access to external storage is granted, it
 * asks the fragment to pick a subtitle file. Otherwise the first click requests the permission,
 * and later clicks show a permission dialog instead.
 */
package com.evsatix.player.player.util.subtitlesettings;

import android.Manifest;
import android.view.View;

import com.evsatix.player.utils.DownloadUtil;
import com.evsatix.player.player.models.impl.FirstPermissionConfig;

        class AddSubtitleClickListener implements View.OnClickListener {
    final PlayerSettingFragment fragment;

    AddSubtitleClickListener(PlayerSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!DownloadUtil.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                fragment.getContext())) {
            if (!FirstPermissionConfig.getFirstWriteSdPermission()) {
                DownloadUtil.requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, fragment.getActivity(),
                        15);
                // The flag is recorded right after the first request, so every later click without
                // the permission goes to the dialog branch rather than requesting again.
                FirstPermissionConfig.setFirstWriteSdPermission(true);
            } else
                DownloadUtil.showPermissionDialog(fragment.getContext());
        } else {
            fragment.pickSubtitleFile();
        }
    }
}
