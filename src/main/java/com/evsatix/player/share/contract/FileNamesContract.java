/*
 * Presenter contract for loading file names and selecting one file by path.
 */
package com.evsatix.player.share.contract;

import com.evsatix.player.base.presenter.BasePresenter;

public interface FileNamesContract extends BasePresenter {
    void loadFileNames();

    void selectFile(String filepath);
}
