/*
 * Sends and then checks SMS codes for a SetPayPasswordView through the LoginModel singleton.
 * showShare requests a code for a phone number, area code and type, and CodeSendSubscriber takes
 * the reply. showShareDetail submits the received code together with the area name and user id.
 * Each method shows the loading indicator, runs the call on the background executor and delivers
 * the reply on the main thread.
 */
package com.evsatix.player.account.presenter;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import zed.accountlib.com.account.repository.LoginModel;

import com.evsatix.player.account.model.ICodeSendModel;
import com.evsatix.player.account.model.impl.CodeSendModel;
import com.evsatix.player.account.presenter.ICodeSendPresenter;
import com.evsatix.player.account.views.SetPayPasswordView;
import com.evsatix.player.base.presenter.impl.BasePresenterImpl;
import com.evsatix.player.common.BackgroundExecutor;

public class CodeSendPresenter extends BasePresenterImpl<SetPayPasswordView, ICodeSendModel> implements ICodeSendPresenter {

    @Inject
    public CodeSendPresenter(CodeSendModel model) {
        super(model);
    }

    @Override
    public void showShare(String phoneNum, String areaCode, int type) {
        view.showLoading();
        LoginModel.getInstance().sendSmsCode(phoneNum, areaCode, type)
                .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CodeSendSubscriber(this));
    }

    @Override
    public void showShareDetail(String phoneNum, String areaCode, String areaName, String uId, String code) {
        view.showLoading();
        // CodeVerifySubscriber takes this result and, on success, moves the view on to phoneLogin.
        LoginModel.getInstance().verifySmsCode(phoneNum, areaCode, areaName, uId, code)
                .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CodeVerifySubscriber(this));
    }
}
