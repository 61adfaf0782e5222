/*
 * Callbacks for registration: submit, tips for the account and password fields, and success.
 */
package com.evsatix.player.account.views;

import com.evsatix.player.base.view.BaseView;

public interface RegisterView extends BaseView {

    void onRegister();

    void showAccountTip(String tip);

    void showPasswordTip(String tip);

    void onRegisterSuccess();
}
