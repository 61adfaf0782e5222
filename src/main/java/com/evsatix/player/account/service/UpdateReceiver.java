/*
 * Reacts to the two broadcasts PlayerUploadService registers for. A finish broadcast opens the
 * installer for the path extra when StringUtils accepts it. A failed broadcast restarts the
 * download only when the service has a version bean and the static isDownloading flag is clear. It
 * re-shows the download notification first when needNotification is set.
 */
package com.evsatix.player.account.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evsatix.common.util.StringUtils;

import zed.accountlib.com.version.UpdateVersionService;

class UpdateReceiver extends BroadcastReceiver {

    final PlayerUploadService service;

    UpdateReceiver(PlayerUploadService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // getAction is assumed non-null, which holds for broadcasts matched by the service's
        // filter.
        if (intent.getAction().equals(PlayerUploadService.UPDATE_FINISH_ACTION)) {
            String path = intent.getStringExtra("path");
            if (StringUtils.isValid((Object) path)) {
                service.openApk(path);
            }
        } else if (intent.getAction().equals(PlayerUploadService.UPDATE_FAILED_ACTION)) {
            if (service != null && service.versionBean != null) {
                if (service.needNotification)
                    service.showDownloadNotification();
                if (!UpdateVersionService.isDownloading) {
                    // The flag is set before the thread starts, so a second tap during a running
                    // download starts no new thread.
                    UpdateVersionService.isDownloading = true;
                    // DownloadThread is an inner class of the service's base class, so it needs a
                    // service instance to create.
                    service.new DownloadThread().start();
                }
            }
        }
    }
}
