package com.evsatix.player.account.views;

import com.evsatix.player.base.view.BaseView;

public interface SetPayPasswordView extends BaseView {

    void onConfirmPay();

    void showPayResult(String msg);

    void showError(String msg);

    void getVideo();

    void getSubtitleConfig();

    void reloadSubtitle();

    void onPaySuccess();
}
