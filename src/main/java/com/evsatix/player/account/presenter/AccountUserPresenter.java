/*
 * Presenter that checks a phone number with the account service. It calls view.onSave() first,
 * runs AccountApi.checkPhone on the shared BackgroundExecutor, and hands the reply to
 * VerifyPhoneSubscriber on the Android main thread.
 */
package com.evsatix.player.account.presenter;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import zed.accountlib.com.api.impl.AccountApi;

import com.evsatix.player.account.model.impl.AccountUserModel;
import com.evsatix.player.account.view2.RankView;
import com.evsatix.player.account.views.ModifyPasswordView;
import com.evsatix.player.base.presenter.impl.BasePresenterImpl;
import com.evsatix.player.common.BackgroundExecutor;

public class AccountUserPresenter extends BasePresenterImpl<ModifyPasswordView, AccountUserModel> implements RankView {

    @Inject
    public AccountUserPresenter(AccountUserModel model) {
        super(model);
    }

    public void loadAccount(String phone, String areaCode, int type) {
        // view is used without a null check, so the view must be attached before this is called.
        view.onSave();
        // areaCode goes first in checkPhone, the reverse of this method's parameter order;
        // observeOn moves the subscriber callbacks to the main thread so they can touch views.
        AccountApi.getInstance().checkPhone(areaCode, phone)
                .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VerifyPhoneSubscriber(this));
    }
}
