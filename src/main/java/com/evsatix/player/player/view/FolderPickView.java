/*
 * Contract for picking shared folders: show one PlayFolder, show or hide a list, or show the list
 * with an isMaster flag.
 */
package com.evsatix.player.player.view;

import com.evsatix.player.base.presenter.BasePresenter;
import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

public interface FolderPickView extends BasePresenter {
    void showFolder(PlayFolder folder);

    void showFolders(List<PlayFolder> sharedFolders);

    void showFoldersWithState(boolean isMaster, List<PlayFolder> sharedFolders);

    void hideFolders(List<PlayFolder> sharedFolders);
}
