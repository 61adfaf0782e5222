/*
 * BaseView contract with one call that hands the view a list of ShareFileEntity records to
 * display.
 */
package com.evsatix.player.share.views;

import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.share.models.db.entity.ShareFileEntity;

import java.util.List;

public interface ShareFilesLoadView extends BaseView {

    void showFiles(List<ShareFileEntity> list);

}
