/*
 * Presenter typed on the plain BaseView with an IPasswordModel. It declares no methods, so
 * everything comes from BasePresenterImpl.
 */
package com.evsatix.player.account.presenter;

import javax.inject.Inject;

import com.evsatix.player.account.model.IPasswordModel;
import com.evsatix.player.account.model.impl.PasswordModel;
import com.evsatix.player.account.presenter.IPasswordPresenter;
import com.evsatix.player.base.presenter.impl.BasePresenterImpl;
import com.evsatix.player.base.view.BaseView;

public class PasswordPresenter extends BasePresenterImpl<BaseView, IPasswordModel> implements IPasswordPresenter {

    @Inject
    public PasswordPresenter(PasswordModel model) {
        super(model);
    }
}
