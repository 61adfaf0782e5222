/*
 * Declares a single call that checks the app version against an int code.
 */
package com.evsatix.player.own.contract;

import com.evsatix.player.base.presenter.BasePresenter;

public interface VersionView extends BasePresenter {
    void checkVersion(int versionCode);
}
