/*
 * Contract for a play-folder management screen that a presenter updates piece by piece. The
 * presenter can replace the whole list, append or remove batches, add one folder or update the
 * folder at a given position. It can also refresh the screen or show an empty state, and getVideo
 * hands a String back to the caller.
 */
package com.evsatix.player.own.views;

import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

public interface PlayFolderManageView extends BaseView {
    void showFolders(List<PlayFolder> playFolders);
    void appendFolders(List<PlayFolder> loopPlayFolderList);
    void removeFolders(List<PlayFolder> successPlayFolders);
    void addFolder(PlayFolder playFolder);
    void updateFolder(int position, PlayFolder playFolder);
    void refresh();
    void showEmptyView();
    String getVideo();
    void getSubtitleConfig();
    void reloadSubtitle();
}
