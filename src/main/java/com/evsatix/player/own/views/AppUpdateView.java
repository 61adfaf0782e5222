/*
 * Contract a presenter uses to drive an app-update screen: showing version results, messages,
 * errors or no update, and reaching the application object through getSubtitleConfig.
 */
package com.evsatix.player.own.views;

import com.evsatix.player.PlayerApplication;
import com.evsatix.player.base.view.BaseView;

import zed.accountlib.com.bean.VersionBean;

public interface AppUpdateView extends BaseView{
    void showUpdateDialog();
    void showMessage(String tip);
    void showVersion(VersionBean versionBean);
    void showError(String tip);
    void getVideo();
    void showNoUpdate();
    PlayerApplication getSubtitleConfig();
}
