/*
 * Presenter contract for displaying a list of share files and setting one file's checked state by
 * its path.
 */
package com.evsatix.player.share.contract;

import com.evsatix.player.base.presenter.BasePresenter;
import com.evsatix.player.bean.IShareFile;

import java.util.List;

public interface FileCheckContract extends BasePresenter {
    void showFileList(List<IShareFile> files);

    void setFileChecked(String filepath, boolean isCheck);
}
