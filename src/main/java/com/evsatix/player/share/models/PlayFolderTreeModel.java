/*
 * Declares a model that emits the list of PlayFolder database entities through an RxJava
 * Observable, alongside the PreferenceStore contract.
 */
package com.evsatix.player.share.models;

import com.evsatix.player.base.prefs.PreferenceStore;
import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

import rx.Observable;

public interface PlayFolderTreeModel extends PreferenceStore {
    Observable<List<PlayFolder>> getPlayFolders();
}
