/*
 * Opens the download panel on tap, but only once storage write permission is granted. Without the
 * permission, the first tap shows the system prompt and later taps show the app's own explanation
 * dialog, and no panel opens. With the permission, the panel opens only if the video has at least
 * one download URL.
 */
package com.evsatix.player.player.util;

import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.evsatix.player.player.models.impl.FirstPermissionConfig;
import com.evsatix.player.utils.DownloadUtil;
import com.evsatix.player.utils.PermissionUtils;

class DownloadClickListener implements View.OnClickListener {
    final PlayerOverlay outer;

    DownloadClickListener(PlayerOverlay overlay) {
        this.outer = overlay;
    }

    @Override
    public void onClick(View view) {
        if (!PermissionUtils.hasPermission(this.outer.activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // The stored flag records that the system prompt was already requested once, so every
            // later tap without permission goes to the dialog instead.
            if (!FirstPermissionConfig.getFirstWriteSdPermission()) {
                ActivityCompat.requestPermissions(this.outer.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                FirstPermissionConfig.setFirstWriteSdPermission(Boolean.valueOf(true));
            } else {
                DownloadUtil.showPermissionDialog(this.outer.activity);
            }
        } else if (this.outer.videoBean != null && this.outer.videoBean.getDownloadUrl() != null && this.outer.videoBean.getDownloadUrl().size() > 0) {
            // The panel is built once and reused. The shared container is cleared first so only
            // this panel's views remain, and the player host is hidden while the panel shows.
            if (this.outer.downloadPanel == null) {
                this.outer.downloadPanel = new DownloadPanel();
            }
            this.outer.panelContainer.setVisibility(View.VISIBLE);
            this.outer.panelContainer.removeAllViews();
            this.outer.downloadPanel.show(this.outer.activity, this.outer.videoBean, this.outer.panelContainer);
            this.outer.playerHost.hide();
        }
    }
}
