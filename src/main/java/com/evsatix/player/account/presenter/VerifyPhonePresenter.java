/*
 * Presenter that checks whether a phone number is in use. It resets the view, then sends the check
 * through the AccountApi singleton, not through its injected model. The request runs on the shared
 * background executor, and results are delivered on the Android main thread to
 * VerifyPhoneCallback.
 */
package com.evsatix.player.account.presenter;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.evsatix.player.account.model.IVerifyPhoneModel;
import com.evsatix.player.account.model.impl.VerifyPhoneModel;
import com.evsatix.player.account.presenter.IVerifyPhonePresenter;
import com.evsatix.player.account.views.ForgetPasswordView;
import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.common.BackgroundExecutor;

import zed.accountlib.com.api.impl.AccountApi;

public class VerifyPhonePresenter extends BasePresenter2<ForgetPasswordView, IVerifyPhoneModel> implements IVerifyPhonePresenter {
    private static final int REQUEST_TYPE = 1;

    @Inject
    public VerifyPhonePresenter(VerifyPhoneModel model) {
        super(model);
    }

    /**
     * 校验手机号是否可用
     */
    @Override
    public void verifyPhone(String phoneNumber, String area) {
        // The view is reset before the request starts.
        view.onReset();
        // The API takes the area first and the number second, the reverse of this method's
        // parameters.
        AccountApi.getInstance().checkPhone(area, phoneNumber)
                .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance())).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new VerifyPhoneCallback(this));
    }
}
