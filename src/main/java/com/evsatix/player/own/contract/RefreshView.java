/*
 * Declares calls to start refreshing, stop refreshing and retry.
 */
package com.evsatix.player.own.contract;

import com.evsatix.player.base.presenter.BasePresenter;

public interface RefreshView extends BasePresenter {
    void onRefresh();

    void onStopRefresh();

    void onRetry();
}
