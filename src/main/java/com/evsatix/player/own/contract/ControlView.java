/*
 * Declares calls to show and hide progress and to show an empty state.
 */
package com.evsatix.player.own.contract;

import com.evsatix.player.base.presenter.BasePresenter;

public interface ControlView extends BasePresenter {
    void showProgress();

    void hideProgress();

    void showEmpty();
}
