/*
 * Declares a single call that shows a loading state.
 */
package com.evsatix.player.own.contract;

import com.evsatix.player.base.presenter.BasePresenter;

public interface LoadingView extends BasePresenter {
    void showLoading();
}
