/*
 * Has the same four-method shape as FolderPickView, but the boolean passed alongside the list is
 * named title here.
 */
package com.evsatix.player.player.view;

import com.evsatix.player.base.presenter.BasePresenter;
import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

public interface FolderSelectView extends BasePresenter {
    void showFolder(PlayFolder folder);

    void showFolders(List<PlayFolder> allChecks);

    void showFoldersWithState(boolean title, List<PlayFolder> checks);

    void hideFolders(List<PlayFolder> folders);
}
