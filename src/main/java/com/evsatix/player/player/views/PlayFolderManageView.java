/*
 * View callbacks for browsing folders: folder, video and private-folder lists are pushed in, an
 * empty state can be shown, and getSelectedFolder lets the caller read the current selection back.
 */
package com.evsatix.player.player.views;

import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

public interface PlayFolderManageView extends BaseView{
    void showFolders(List<PlayFolder> folders);

    void showVideos(List<PlayFolder> videos);

    void getVideo();

    void getSubtitleConfig();

    void onFolderSelected(PlayFolder folder);

    PlayFolder getSelectedFolder();

    void showEmptyState();

    void showPrivateFolders(List<PlayFolder> folders);
}
