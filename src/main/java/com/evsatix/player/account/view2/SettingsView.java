/*
 * Presenter contract with two no-argument actions: loadCountry and download.
 */
package com.evsatix.player.account.view2;

import com.evsatix.player.base.presenter.BasePresenter;

public interface SettingsView extends BasePresenter {

    void loadCountry();

    void download();
}
