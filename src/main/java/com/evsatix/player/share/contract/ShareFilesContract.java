/*
 * Presenter contract that takes a list of share files to display.
 */
package com.evsatix.player.share.contract;

import com.evsatix.player.base.presenter.BasePresenter;
import com.evsatix.player.bean.IShareFile;

import java.util.List;

public interface ShareFilesContract extends BasePresenter {
    void showFiles(List<IShareFile> files);
}
