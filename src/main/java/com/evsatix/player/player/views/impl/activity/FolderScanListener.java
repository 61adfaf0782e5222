/*
 * Scan listener that passes scan results to the player activity's setFolders; start and error
 * events do nothing, so a failed scan makes no call to setFolders.
 */
package com.evsatix.player.player.views.impl.activity;

import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.scan.callback.ScanListener;

import java.util.List;

class FolderScanListener implements ScanListener {
    final PlayerMainActivity activity;
    final PlayFolder folder;

    FolderScanListener(PlayerMainActivity activity, PlayFolder folder) {
        this.activity = activity;
        this.folder = folder;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onResult(List<PlayFolder> playFolders) {
        // The list is passed exactly as the scan produced it, with no filtering.
        activity.setFolders(playFolders);
    }
}
