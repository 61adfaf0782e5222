/*
 * Image-scan callback that turns scan events into view updates: start and error events are posted
 * to the main thread, while loaded groups go straight to the view before the loading indicator is
 * hidden through a posted runnable.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.fileshare.core.MainThreadRunner;
import com.evsatix.player.share.models.sharefilesscan.ImageScanner.ImageScanCallback;
import com.evsatix.player.share.models.sharefilesscan.ImageScanner.ImageScanCallback.ImageScanError;
import com.evsatix.player.share.models.sharefilesscan.entity.ShareImageGroup;

import java.util.List;

class ScanActivityCallback implements ImageScanCallback {

    final ScanActivityPresenter presenter;

    ScanActivityCallback(ScanActivityPresenter scanActivityPresenter) {
        presenter = scanActivityPresenter;
    }

    @Override
    public void onLoadStarted() {
        MainThreadRunner.getInstance().post(new ScanStartRunnable(this));
    }

    @Override
    public void onImagesLoaded(List<ShareImageGroup> imageGroups) {
        // showGroups runs on whatever thread invokes this callback, not through the main-thread
        // runner.
        presenter.view.showGroups(imageGroups);
        MainThreadRunner.getInstance().post(new ScanFilesRunnable(this));
    }

    @Override
    public void onError(ImageScanError error) {
        MainThreadRunner.getInstance().post(new ScanErrorRunnable(this));
    }
}
