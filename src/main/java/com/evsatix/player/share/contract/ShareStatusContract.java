/*
 * Presenter contract with a single operation that loads a status.
 */
package com.evsatix.player.share.contract;

import com.evsatix.player.base.presenter.BasePresenter;

public interface ShareStatusContract extends BasePresenter {
    void loadStatus();
}
