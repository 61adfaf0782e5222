/*
 * Callbacks for a password-setting screen that shows and hides loading and reports whether a phone
 * check failed or succeeded.
 */
package com.evsatix.player.account.views;

import com.evsatix.player.base.view.BaseView;

public interface PasswordSetView extends BaseView {

    void showLoading();

    void showInfo(String msg);

    void showLoadingMessage(String msg);

    void hideLoading();

    void onPhoneCheckFailed();

    void onPhoneAvailable();
}
