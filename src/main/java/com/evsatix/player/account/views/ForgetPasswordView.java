/*
 * Callbacks for a password recovery screen: confirm and reset events plus notice and error
 * messages.
 */
package com.evsatix.player.account.views;

import com.evsatix.player.base.view.BaseView;

public interface ForgetPasswordView extends BaseView {

    void onConfirm();

    void showNotice(String msg);

    void showError(String msg);

    void getVideo();


    void onReset();
}
