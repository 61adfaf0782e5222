/*
 * View callbacks for adding a folder: one receives the folder list to show, the other the folder
 * that was just added.
 */
package com.evsatix.player.player.views;

import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

public interface PlayFolderAddView extends BaseView {

    void showFolders(List<PlayFolder> folders);

    void onFolderAdded(PlayFolder folder);
}
