/*
 * Keeps ad state in one process-wide controller, whose single instance the nested holder class
 * creates when that class is first loaded.
 */
package com.evsatix.player.advertisement;

import com.evsatix.fileshare.core.MainThreadRunner;
import com.evsatix.player.advertisement.cache.ItemCache;
import com.evsatix.player.player.scan.task.ScanTask;

public class AdController {

    private static final class InstanceHolder {
        private static final AdController instance = new AdController();
    }

    private final ItemCache<ScanTask> cache;

    private AdController() {
        this.cache = new ItemCache<>();
    }

    public void reset() {

    }

    public void refresh(ScanTask task) {
        // Posts the work to the main thread instead of running it inline; the posted task receives
        // this controller, not the scan task.
        MainThreadRunner.getInstance().post(new RefreshTask(this));
    }

}
