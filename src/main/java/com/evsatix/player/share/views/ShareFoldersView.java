/*
 * BaseView contract with a single call that hands the view a list of PlayFolder entries.
 */
package com.evsatix.player.share.views;

import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

public interface ShareFoldersView extends BaseView {

    void showFolders(List<PlayFolder> list);

}
