/*
 * View callbacks for editing folders: code holding this view pushes regular and private folder
 * lists, single-folder updates by position, selection changes, showing and dismissing the delete
 * dialog, and the start and end of edit mode.
 */
package com.evsatix.player.player.views;

import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

public interface PlayFolderEditView extends BaseView {

    void setFolders(List<PlayFolder> folders);

    void showDeleteDialog();

    void setPrivateFolders(List<PlayFolder> folders);

    void updateFolder(int position, PlayFolder folder);

    void dismissDeleteDialog();

    void onEditStart();

    void addFolder(PlayFolder playFolder);

    void onEditEnd();

    void deleteSelected();

    void unselectAll();

    void selectAll();

    void refresh();

    void onLinkCreated();
}
