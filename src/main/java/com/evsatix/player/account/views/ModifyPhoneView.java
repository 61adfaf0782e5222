/*
 * Callbacks for a phone change screen: bind and unbind success, bind result and error messages, a
 * head image URL to show, and two parameterless hooks.
 */
package com.evsatix.player.account.views;

import com.evsatix.player.base.view.BaseView;

public interface ModifyPhoneView extends BaseView {
    void onBindSuccess();

    void onUnbindSuccess();

    void onBind();

    void showBindResult(String msg);

    void showError(String msg);

    void showHeadImage(String headImageUrl);

    void getVideo();

    void getSubtitleConfig();
}
