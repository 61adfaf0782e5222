/*
 * Callbacks a phone-binding screen must implement: submit, result and error messages, two loading
 * hooks, subtitle reload and a timeout notice.
 */
package com.evsatix.player.account.views;

import com.evsatix.player.base.view.BaseView;

public interface BindPhoneView extends BaseView {

    void onSubmit();

    void showResult(String msg);

    void showError(String msg);

    void getVideo();

    void getSubtitleConfig();

    void reloadSubtitle();

    void onTimeout();
}
