/*
 * Presenter that pairs a WalletView with an IAccountInfoModel and takes all of its behaviour from
 * BasePresenterImpl.
 */
package com.evsatix.player.account.presenter;

import javax.inject.Inject;

import com.evsatix.player.account.model.IAccountInfoModel;
import com.evsatix.player.account.model.impl.AccountInfoModel;
import com.evsatix.player.account.presenter.IAccountInfoPresenter;
import com.evsatix.player.account.view2.FeedbackView;
import com.evsatix.player.account.views.WalletView;
import com.evsatix.player.base.presenter.impl.BasePresenterImpl;

public class AccountInfoPresenter extends BasePresenterImpl<WalletView, IAccountInfoModel> implements IAccountInfoPresenter, FeedbackView {

    /**
     * Dagger builds this through AccountInfoPresenterFactory, which passes in the model its
     * provider supplies.
     */
    @Inject
    public AccountInfoPresenter(AccountInfoModel model) {
        super(model);
    }
}
