/*
 * Presenter contract for the avatar flow, implemented by UpdatePresenter: fetchDownloadUrl and
 * installPackage.
 */
package com.evsatix.player.account.view2;

import com.evsatix.player.base.presenter.BasePresenter;

public interface UpdateView extends BasePresenter {

    void fetchDownloadUrl(String iconUrl);

    void installPackage(String filePath);
}
