/*
 * Presenter contract with a single operation that refreshes a list.
 */
package com.evsatix.player.share.contract;

import com.evsatix.player.base.presenter.BasePresenter;

public interface RefreshContract extends BasePresenter {
    void refreshList();
}
