/*
 * Presenter that pairs an EmptyAccountView with an ISettingsModel and relies entirely on
 * BasePresenterImpl, with Dagger injecting its SettingsModel.
 */
package com.evsatix.player.account.presenter;

import javax.inject.Inject;

import com.evsatix.player.account.model.ISettingsModel;
import com.evsatix.player.account.model.impl.SettingsModel;
import com.evsatix.player.account.presenter.ISettingsPresenter;
import com.evsatix.player.account.views.EmptyAccountView;
import com.evsatix.player.base.presenter.impl.BasePresenterImpl;

public class SettingsPresenter extends BasePresenterImpl<EmptyAccountView, ISettingsModel> implements ISettingsPresenter {

    @Inject
    public SettingsPresenter(SettingsModel model) {
        super(model);
    }
}
