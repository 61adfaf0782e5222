/*
 * Adds no methods of its own; only those inherited from BasePresenter apply.
 */
package com.evsatix.player.own.contract;

import com.evsatix.player.base.presenter.BasePresenter;

public interface FollowStateView extends BasePresenter {
}
