/*
 * Contract for saving, listing, searching, renaming and moving PlayFolder records. Every operation
 * returns an Rx Observable rather than a direct value.
 */
package com.evsatix.player.own.models;

import com.evsatix.player.base.prefs.PreferenceStore;
import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

import rx.Observable;

public interface PlayFolderModel extends PreferenceStore {

    Observable<Long> saveFolder(PlayFolder folder);

    Observable<List<PlayFolder>> queryFolders(String parentId);

    Observable<List<PlayFolder>> searchFolders(String query, List<PlayFolder> folders);

    /**
     * Overload of the one-argument query that adds a search-mode flag.
     */
    Observable<List<PlayFolder>> queryFolders(String parentId, boolean searchMode);

    Observable<List<PlayFolder>> refreshFolders(List<PlayFolder> folders);

    Observable<Boolean> renameFolder(PlayFolder folder);

    Observable<Boolean> moveToPrivate(List<PlayFolder> folders);
}
