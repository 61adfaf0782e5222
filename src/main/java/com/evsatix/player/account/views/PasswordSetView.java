package com.evsatix.player.account.views;

import com.evsatix.player.base.view.BaseView;

public interface PasswordSetView extends BaseView {

    void onNext();

    void showStatus(String msg);

    void showError(String msg);

    void getVideo();

    void onSetSuccess();

    void onSetFailure();
}
