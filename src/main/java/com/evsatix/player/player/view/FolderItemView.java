/*
 * Contract for a single folder item: a loading callback plus paired show and hide calls for a
 * PlayFolder's dialog.
 */
package com.evsatix.player.player.view;

import com.evsatix.player.base.presenter.BasePresenter;
import com.evsatix.player.player.models.db.entity.PlayFolder;

public interface FolderItemView extends BasePresenter {
    void showLoading();

    void showFolderDialog(PlayFolder playFolder);

    void hideFolderDialog(PlayFolder playFolder);
}
