/*
 * Presenter contract that takes a list of share files to show as the shared list.
 */
package com.evsatix.player.share.contract;

import com.evsatix.player.base.presenter.BasePresenter;
import com.evsatix.player.bean.IShareFile;

import java.util.List;

public interface SharedListContract extends BasePresenter {
    void showSharedList(List<IShareFile> files);
}
