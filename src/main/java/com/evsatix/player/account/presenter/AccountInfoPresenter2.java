/*
 * Presenter for account info that hands each request to its model with a fresh callback bound to
 * itself. The callback later reaches the view through this presenter's view field. Besides its
 * presenter interface it also declares SettingsView.
 */
package com.evsatix.player.account.presenter;

import javax.inject.Inject;

import com.evsatix.player.account.model.IAccountInfoModel;
import com.evsatix.player.account.model.impl.AccountInfoModel;
import com.evsatix.player.account.presenter.IAccountInfoPresenter;
import com.evsatix.player.account.view2.SettingsView;
import com.evsatix.player.account.views.ModifyNicknameView;
import com.evsatix.player.base.presenter.impl.BasePresenter2;

public class AccountInfoPresenter2 extends BasePresenter2<ModifyNicknameView, IAccountInfoModel>
        implements IAccountInfoPresenter, SettingsView {

    @Inject
    public AccountInfoPresenter2(AccountInfoModel model) {
        super(model);
    }


    @Override
    public void loadCountry() {
        // The callback keeps this presenter, so the country result, the loading dialog and its
        // dismissal all reach the view this presenter holds at callback time.
        model.loadCountry(new CountryCallback(this));
    }

    @Override
    public void download() {
        // Progress reports from the model reach the view through DownloadProgressCallback, which
        // holds this presenter.
        model.download(new DownloadProgressCallback(this));
    }
}
