/*
 * Implements the apps-scan model by handing the weak Activity reference and the callback straight
 * to MusicScanner.loadMusic; results reach the caller only through that callback.
 */
package com.evsatix.player.share.models.core;

import android.app.Activity;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.share.models.ShareAppsScanModel;
import com.evsatix.player.share.models.sharefilesscan.MusicScanner;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class ShareAppsScanModelImpl extends BaseModel implements ShareAppsScanModel {

    /**
     * The annotated no-argument constructor lets Dagger create this class;
     * ShareAppsScanModelImpl_Factory calls it directly before injecting members.
     */
    @Inject
    public ShareAppsScanModelImpl() {
        super();
    }

    @Override
    public void startScan(WeakReference<Activity> activityRef, MusicScanner.MusicScanCallback callback) {
        MusicScanner.loadMusic(activityRef, callback);
    }
}
