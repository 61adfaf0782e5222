/*
 * Declares the folder-editing contract on top of PreferenceStore. Folder queries, filtering,
 * removal, deletion and saving are each returned as an RxJava Observable, so nothing runs until
 * the caller subscribes and picks the threads. The folder scan returns nothing and reports through
 * the ScanListener it is given.
 */
package com.evsatix.player.player.models;

import android.content.Context;

import com.evsatix.player.base.prefs.PreferenceStore;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.scan.callback.ScanListener;

import java.util.List;

import rx.Observable;

public interface FolderEditModel extends PreferenceStore {
    Observable<List<PlayFolder>> queryFoldersByName(String destPath, List<PlayFolder> selectedFolder);

    Observable<List<PlayFolder>> filterFolders(List<PlayFolder> mSelectedFolders);

    Observable<Boolean> removeFolders(List<PlayFolder> folders);

    Observable<Boolean> deleteFolder(PlayFolder folder);

    Observable<Long> saveFolderWithPath(int position, PlayFolder item, String destPath);

    void scanFolders(Context context, ScanListener listener);
}
