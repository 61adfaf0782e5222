/*
 * Callbacks for a phone verification screen: send code, a code-sent message, a loading hook and
 * verify success.
 */
package com.evsatix.player.account.views;

import com.evsatix.player.base.view.BaseView;

public interface PhoneVerifyView extends BaseView {

    void onSendCode();

    void showCodeSent(String msg);

    void getVideo();

    void onVerifySuccess();
}
