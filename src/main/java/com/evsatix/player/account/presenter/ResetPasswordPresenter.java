/*
 * Fetches an account for a PhoneVerifyView through the presenter's own injected model rather than
 * a library singleton. showLogin first calls view.onVerifySuccess, and ResetPasswordSubscriber
 * handles the result.
 */
package com.evsatix.player.account.presenter;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.evsatix.player.account.model.IResetPasswordModel;
import com.evsatix.player.account.model.impl.ResetPasswordModel;
import com.evsatix.player.account.presenter.IResetPasswordPresenter;
import com.evsatix.player.account.views.PhoneVerifyView;
import com.evsatix.player.base.presenter.impl.BasePresenterImpl;

public class ResetPasswordPresenter extends BasePresenterImpl<PhoneVerifyView, IResetPasswordModel> implements IResetPasswordPresenter {

    @Inject
    public ResetPasswordPresenter(ResetPasswordModel model) {
        super(model);
    }

    @Override
    public void showLogin(String account, String password) {
        view.onVerifySuccess();
        // This is the only presenter here that uses Rx's io scheduler instead of
        // BackgroundExecutor; the results still come back on the main thread.
        model.fetchAccount(account, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResetPasswordSubscriber(this));
    }
}
