/*
 * Declares a scan that starts from a weak Activity reference and reports through a
 * ContactsScanner.ContactsScanCallback instead of returning a result.
 */
package com.evsatix.player.share.models;

import android.app.Activity;

import com.evsatix.player.base.prefs.PreferenceStore;
import com.evsatix.player.share.models.sharefilesscan.ContactsScanner;

import java.lang.ref.WeakReference;

public interface ShareLocalScanModel extends PreferenceStore {
    void startScan(WeakReference<Activity> activity, ContactsScanner.ContactsScanCallback callback);
}
