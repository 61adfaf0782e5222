/*
 * Declares a model that emits the share-folder listing as a list of ShareFileEntity rows through
 * an Observable.
 */
package com.evsatix.player.share.models;

import com.evsatix.player.base.prefs.PreferenceStore;
import com.evsatix.player.share.models.db.entity.ShareFileEntity;

import java.util.List;

import rx.Observable;

public interface ShareFolderModel extends PreferenceStore {
    Observable<List<ShareFileEntity>> getFolderFiles();
}
