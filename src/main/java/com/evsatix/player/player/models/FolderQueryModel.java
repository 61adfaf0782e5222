/*
 * Declares folder lookups by path, one of them narrowed by a boolean flag, and batch deletion.
 * Each is returned as an Observable that callers must subscribe to.
 */
package com.evsatix.player.player.models;

import com.evsatix.player.base.prefs.PreferenceStore;
import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

import rx.Observable;

public interface FolderQueryModel extends PreferenceStore {
    Observable<List<PlayFolder>> queryFoldersByPath(String path);

    Observable<List<PlayFolder>> queryFoldersByPathFlag(String path, boolean containsFlag);

    Observable<Boolean> deleteFolders(List<PlayFolder> folders);
}
