/*
 * BaseView contract for showing a list of PlayFolder entries, with calls to show and hide a
 * loading state around it.
 */
package com.evsatix.player.share.views;

import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

public interface ShareFolderListView extends BaseView {

    void showLoading();

    void showFileList(List<PlayFolder> folders);

    void hideLoading();
}
