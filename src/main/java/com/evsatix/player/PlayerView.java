/*
 * View contract for screens that show error messages and version info and expose the
 * PlayerApplication.
 */
package com.evsatix.player;

import zed.accountlib.com.bean.VersionBean;

import com.evsatix.player.base.view.BaseView;

public interface PlayerView extends BaseView {

    void showError(String msg);

    void showVersion(VersionBean versionBean);

    PlayerApplication getPlayerApplication();
}
