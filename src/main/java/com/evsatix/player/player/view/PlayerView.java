/*
 * Marker type that adds nothing beyond BasePresenter.
 */
package com.evsatix.player.player.view;

import com.evsatix.player.base.presenter.BasePresenter;

public interface PlayerView extends BasePresenter {
}
