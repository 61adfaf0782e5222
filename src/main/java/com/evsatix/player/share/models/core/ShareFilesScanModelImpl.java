/*
 * Implements the files-scan model by handing the weak Activity reference and the callback straight
 * to ImageScanner.loadImages; results reach the caller only through that callback.
 */
package com.evsatix.player.share.models.core;

import android.app.Activity;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.share.models.ShareFilesScanModel;
import com.evsatix.player.share.models.sharefilesscan.ImageScanner;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class ShareFilesScanModelImpl extends BaseModel implements ShareFilesScanModel {

    /**
     * The annotated no-argument constructor lets Dagger create this class;
     * ShareFilesScanModelImpl_Factory calls it directly before injecting members.
     */
    @Inject
    public ShareFilesScanModelImpl() {
        super();
    }

    @Override
    public void startScan(WeakReference<Activity> activityRef, ImageScanner.ImageScanCallback callback) {
        ImageScanner.loadImages(activityRef, callback);
    }
}
