/*
 * Declares a scan that starts from a weak Activity reference and reports through an
 * ImageScanner.ImageScanCallback instead of returning a result.
 */
package com.evsatix.player.share.models;

import android.app.Activity;

import com.evsatix.player.base.prefs.PreferenceStore;
import com.evsatix.player.share.models.sharefilesscan.ImageScanner;

import java.lang.ref.WeakReference;

public interface ShareFilesScanModel extends PreferenceStore {
    void startScan(WeakReference<Activity> activity, ImageScanner.ImageScanCallback callback);
}
