/*
 * Callbacks for a pay password screen covering loading state, info messages, code-sent and
 * countdown reset, and a phone login step.
 */
package com.evsatix.player.account.views;

import com.evsatix.player.base.view.BaseView;

public interface SetPayPasswordView extends BaseView {

    void showLoading();

    void showInfo(String msg);

    void showLoadingMessage(String msg);

    void dismissLoading();

    void onCodeSent();

    void resetCountDown();

    void phoneLogin();
}
