/*
 * Presenter contract with a progress reset and a showDownloadedFile call taking a string.
 */
package com.evsatix.player.account.view2;

import com.evsatix.player.base.presenter.BasePresenter;

public interface DownloadView extends BasePresenter {

    void resetProgress();

    void showDownloadedFile(String word);
}
