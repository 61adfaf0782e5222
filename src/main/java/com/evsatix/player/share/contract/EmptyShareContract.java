/*
 * Marker presenter contract that adds no methods beyond the base presenter.
 */
package com.evsatix.player.share.contract;

import com.evsatix.player.base.presenter.BasePresenter;

public interface EmptyShareContract extends BasePresenter {
}
