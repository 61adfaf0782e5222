/*
 * Declares a scan that starts from a weak Activity reference and reports through a
 * MusicScanner.MusicScanCallback instead of returning a result.
 */
package com.evsatix.player.share.models;

import android.app.Activity;

import com.evsatix.player.base.prefs.PreferenceStore;
import com.evsatix.player.share.models.sharefilesscan.MusicScanner;

import java.lang.ref.WeakReference;

public interface ShareAppsScanModel extends PreferenceStore {
    void startScan(WeakReference<Activity> activity, MusicScanner.MusicScanCallback callback);
}
