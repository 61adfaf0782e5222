/*
 * Forwards a finished scan's folder list to RxBus under the "change" tag, wrapped in EventScaned;
 * start and error callbacks do nothing.
 */
package com.evsatix.player.player.scan.observer;

import com.hwangjr.rxbus.RxBus;
import com.evsatix.player.bean.EventScaned;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.scan.callback.ScanListener;

import java.util.List;

/**
 * 扫描结果通知
 *
 */
class ScanResultNotifier implements ScanListener {
    final MediaStoreObserver observer;
    ScanResultNotifier(MediaStoreObserver observer) {
        this.observer = observer;
    }
    @Override
    public void onStart() {
    }

    @Override
    public void onError(Throwable th) {

    }

    @Override
    public void onResult(List<PlayFolder> playFolders) {
        // Subscribers only hear about successful scans, because a failed scan posts no event.
        RxBus.get().post("change", new EventScaned(true, playFolders));
    }


}
