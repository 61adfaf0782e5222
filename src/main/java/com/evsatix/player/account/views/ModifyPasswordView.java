/*
 * Callbacks for a password change screen: save, saved and error messages, two parameterless hooks,
 * and change completion.
 */
package com.evsatix.player.account.views;

import com.evsatix.player.base.view.BaseView;

public interface ModifyPasswordView extends BaseView {

    void onSave();

    void showSaved(String msg);

    void showError(String msg);

    void getVideo();

    void getSubtitleConfig();

    void onPasswordChanged();
}
