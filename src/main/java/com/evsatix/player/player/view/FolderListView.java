/*
 * Contract for a folder list UI. Every call except showFolderCount carries the current index and
 * path, and the detail, move and item calls also carry PlayFolder lists to display.
 */
package com.evsatix.player.player.view;

import com.evsatix.player.base.presenter.BasePresenter;
import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

public interface FolderListView extends BasePresenter {
    void showFolderCount(int foldCount);

    void showFolderName(int currentIndex, String path);

    void showFolderDetail(int currentIndex, String path, int selectedItem, PlayFolder currentFolder,
                          List<PlayFolder> withOutFolders);

    void showFolderMove(int currentIndex, String path, PlayFolder currentFolder, List<PlayFolder> allFolders);

    void showFolderItems(int currentIndex, String path, List<PlayFolder> withOutFolders);
}
