/*
 * Marker presenter contract that adds nothing to BasePresenter.
 */
package com.evsatix.player.account.presenter;

import com.evsatix.player.base.presenter.BasePresenter;

public interface IAccountInfoPresenter extends BasePresenter {
}
