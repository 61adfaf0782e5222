/*
 * View callbacks that receive a folder list to show and a folder after it has been updated.
 */
package com.evsatix.player.player.views;

import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

public interface PlayFolderUpdateView extends BaseView {
    void showFolderList(List<PlayFolder> folders);

    void onFolderUpdated(PlayFolder folder);
}
