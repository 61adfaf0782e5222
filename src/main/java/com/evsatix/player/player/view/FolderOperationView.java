/*
 * Contract for operations on folder contents, most of them keyed by folderId. They cover listing
 * files, showing one at a position, toggling selection, loading, and removing or moving PlayFolder
 * lists, while renaming and the title take no folderId.
 */
package com.evsatix.player.player.view;

import com.evsatix.player.base.presenter.BasePresenter;
import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

public interface FolderOperationView extends BasePresenter {
    void renameFolder(PlayFolder folder, String newName);

    void showFolderTitle(String title);

    void showFolderFiles(String folderId, List<PlayFolder> files);

    void showFolderFile(String folderId, String uuid, int position, PlayFolder folder);

    void setFolderSelected(String folderId, boolean b);

    void loadFolder(String folderId);

    void removeFolderFiles(String folderId, List<PlayFolder> deleteList);

    void moveFolderFiles(String folderId, List<PlayFolder> moveList);
}
