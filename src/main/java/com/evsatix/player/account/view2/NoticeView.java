/*
 * Presenter contract adding no methods of its own to BasePresenter.
 */
package com.evsatix.player.account.view2;

import com.evsatix.player.base.presenter.BasePresenter;

public interface NoticeView extends BasePresenter {
}
