/*
 * Sends an area code and phone number for a PasswordSetView through PasswordLoginRepository and
 * lets PhoneLoginSubscriber act on the reply. That subscriber parses the data and chooses between
 * two view callbacks using its used flag. The base here is BasePresenter2 rather than the
 * BasePresenterImpl used by the other presenters in this package.
 */
package com.evsatix.player.account.presenter;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import zed.accountlib.com.account.repository.PasswordLoginRepository;
import zed.accountlib.com.bean.UserLoginBean;

import com.evsatix.player.account.model.IPhoneLoginModel;
import com.evsatix.player.account.model.impl.PhoneLoginModel;
import com.evsatix.player.account.presenter.IPhoneLoginPresenter;
import com.evsatix.player.account.views.PasswordSetView;
import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.common.BackgroundExecutor;

public class PhoneLoginPresenter extends BasePresenter2<PasswordSetView, IPhoneLoginModel> implements IPhoneLoginPresenter {
    private static final int LOGIN_TYPE_PHONE = 1;

    @Inject
    public PhoneLoginPresenter(PhoneLoginModel model) {
        super(model);
    }

    @Override
    public void updateContact(String areaCode, String phone) {
        view.showLoading();
        UserLoginBean loginBean = new UserLoginBean();
        loginBean.setPhone(phone);
        loginBean.setLoginType(0);
        loginBean.setAreaCode(areaCode);
        // Work runs on BackgroundExecutor and the result arrives on the main thread, so the
        // subscriber can call the view directly.
        PasswordLoginRepository.createClientBuilder().requestWithPassword(areaCode, phone)
                .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PhoneLoginSubscriber(this));
    }
}
