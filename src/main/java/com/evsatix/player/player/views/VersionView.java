/*
 * Version-check view callbacks: receive a version bean, hide loading, show a message, and hand
 * back the application object.
 */
package com.evsatix.player.player.views;

import com.evsatix.player.PlayerApplication;
import com.evsatix.player.base.view.BaseView;

import zed.accountlib.com.bean.VersionBean;

public interface VersionView extends BaseView{

    void showVersion(VersionBean versionBean);

    void hideLoading();

    PlayerApplication getPlayerApplication();

    void showMessage(String msg);
}
