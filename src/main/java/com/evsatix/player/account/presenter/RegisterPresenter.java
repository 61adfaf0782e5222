/*
 * Runs two SMS-code calls for a BindPhoneView through the LoginModel singleton, each after
 * view.onSubmit. showPayResult sends a code for a phone, area code and type, and SmsSendCallback
 * takes the reply. showOrder confirms with area code, password, phone and ip, and
 * SmsResendCallback takes the reply. Both calls run on the background executor and are observed on
 * the main thread.
 */
package com.evsatix.player.account.presenter;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import zed.accountlib.com.account.repository.LoginModel;

import com.evsatix.player.account.model.IRegisterModel;
import com.evsatix.player.account.model.impl.RegisterModel;
import com.evsatix.player.account.presenter.IRegisterPresenter;
import com.evsatix.player.account.views.BindPhoneView;
import com.evsatix.player.base.presenter.impl.BasePresenterImpl;
import com.evsatix.player.common.BackgroundExecutor;

public class RegisterPresenter extends BasePresenterImpl<BindPhoneView, IRegisterModel> implements IRegisterPresenter {

    @Inject
    public RegisterPresenter(RegisterModel model) {
        super(model);
    }

    @Override
    public void showOrder(String areaCode, String password, String phone, String ip) {
        view.onSubmit();
        // The arguments go in areaCode-first order here but phone-first in showPayResult, so check
        // each call's order separately when editing.
        LoginModel.getInstance().confirmSmsCode(areaCode, password, phone, ip)
                .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SmsResendCallback(this));
    }

    @Override
    public void showPayResult(String phoneNum, String areaCode, int type) {
        view.onSubmit();
        LoginModel.getInstance().sendSmsCode(phoneNum, areaCode, type)
                .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SmsSendCallback(this));
    }
}
