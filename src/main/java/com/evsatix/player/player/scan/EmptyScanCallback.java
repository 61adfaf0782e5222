/*
 * A no-op ScanListener that ScanManager uses by default, so that a scan started without a listener
 * runs with its start, result and error events ignored.
 */
package com.evsatix.player.player.scan;

import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.scan.callback.ScanListener;

import java.util.List;

class EmptyScanCallback implements ScanListener {

    final ScanManager manager;

    EmptyScanCallback(ScanManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResult(List<PlayFolder> videos) {

    }

    @Override
    public void onError(Throwable t) {

    }
}
