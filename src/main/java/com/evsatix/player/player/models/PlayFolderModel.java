/*
 * Declares flag-based folder queries in both Observable and blocking forms, plus saving and
 * updating a folder against a list of folders. The blocking query may throw any Exception.
 */
package com.evsatix.player.player.models;

import com.evsatix.player.base.prefs.PreferenceStore;
import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

import rx.Observable;

public interface PlayFolderModel extends PreferenceStore {
    Observable<List<PlayFolder>> queryFolders(int flag);

    Observable<Long> updateFolder(PlayFolder folder, List<PlayFolder> oldFolders);

    Observable<Long> saveFolder(PlayFolder folder, List<PlayFolder> folders);

    List<PlayFolder> queryFoldersSync(int flag) throws Exception;
}
