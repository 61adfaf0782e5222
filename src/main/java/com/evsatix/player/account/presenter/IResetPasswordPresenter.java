/*
 * Presenter contract: LoginView's methods plus showLogin taking contact and content.
 */
package com.evsatix.player.account.presenter;

import com.evsatix.player.account.view2.LoginView;

public interface IResetPasswordPresenter extends LoginView {

    void showLogin(String contact, String content);
}
