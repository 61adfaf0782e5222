/*
 * Presenter contract for showing a text message and later dismissing it.
 */
package com.evsatix.player.share.contract;

import com.evsatix.player.base.presenter.BasePresenter;

public interface DeviceMessageContract extends BasePresenter {
    void showMessage(String message);

    void dismissMessage();
}
