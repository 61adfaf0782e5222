/*
 * Model for the local scan step of sharing. startScan forwards the activity reference and the
 * callback to ContactsScanner.loadContacts, so results arrive through the callback rather than as
 * a return value. The activity is held only through the weak reference.
 */
package com.evsatix.player.share.models.core;

import android.app.Activity;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.share.models.ShareLocalScanModel;
import com.evsatix.player.share.models.sharefilesscan.ContactsScanner;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class ShareFilesScanner extends BaseModel implements ShareLocalScanModel {
    @Inject public ShareFilesScanner() {
    }

    @Override
    public void startScan(WeakReference<Activity> reference, ContactsScanner.ContactsScanCallback callback) {
        ContactsScanner.loadContacts(reference, callback);
    }
}
