/*
 * Shows play folders from a presenter, either as a whole list or as a single PlayFolder.
 */
package com.evsatix.player.own.views;

import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

public interface PlayFolderListView extends BaseView {
    void showPlayFolders(List<PlayFolder> playFolders);
    void showPlayFolder(PlayFolder playFolder);
}
