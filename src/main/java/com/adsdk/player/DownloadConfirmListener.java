/*
 * Handles the confirm button of the download dialog by queuing the prepared DownloadManager
 * request into the Download folder of external storage under the guessed file name.
 */
package com.adsdk.player;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

final class DownloadConfirmListener implements DialogInterface.OnClickListener {

    final DownloadHandler owner;
    final String fileName;
    final DownloadManager.Request request;
    final DownloadManager manager;

    DownloadConfirmListener(DownloadHandler owner, String fileName, DownloadManager.Request request,
                            DownloadManager manager) {
        this.owner = owner;
        this.fileName = fileName;
        this.request = request;
        this.manager = manager;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        File sdCard = new File(Environment.getExternalStorageDirectory() + "/Download", fileName);
        // The system notification shows while the download runs and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationUri(Uri.fromFile(sdCard));
        // enqueue hands the transfer to the system service; this listener keeps no id or status.
        manager.enqueue(request);
    }
}
