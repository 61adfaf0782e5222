/*
 * Declares device operations: saving a PlayFolder, answered as an RxJava Observable of Long, and
 * reporting the device.
 */
package com.evsatix.player.player.models;

import com.evsatix.player.base.prefs.PreferenceStore;
import com.evsatix.player.player.models.db.entity.PlayFolder;

import rx.Observable;

public interface DeviceModel extends PreferenceStore {
    Observable<Long> saveFolder(PlayFolder folder);

    void reportDevice();
}
