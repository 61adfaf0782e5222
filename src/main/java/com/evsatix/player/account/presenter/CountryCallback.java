/*
 * Callback for the country lookup started by AccountInfoPresenter2.loadCountry. It shows a loading
 * dialog on start and hides it on finish. On success it shows the country string from the login
 * result through the view. It ignores progress and failure.
 */
package com.evsatix.player.account.presenter;

import com.evsatix.player.bean.LoginResult;
import com.evsatix.player.account.views.ModifyNicknameView;
import com.evsatix.player.base2.ResultSubscriber;

class CountryCallback extends ResultSubscriber {

    final AccountInfoPresenter2 presenter;

    CountryCallback(AccountInfoPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccessed(Object o) {
        // The result arrives untyped; a value that is not a LoginResult makes this cast throw
        // ClassCastException.
        showCountry((LoginResult) o);
    }

    @Override
    public void onProgress(long total, long progress, float rate) {

    }


    /**
     * The country is shown through the view's nickname display method.
     */
    public void showCountry(LoginResult loginInfo) {
        ((ModifyNicknameView) presenter.view).showNickname(loginInfo.getData().getCountry());
    }

    @Override
    public void onStart() {
        ((ModifyNicknameView) presenter.view).showLoadingDialog("loading...");
    }

    @Override
    public void onFinshed() {
        ((ModifyNicknameView) presenter.view).hideLoadingDialog();
    }

    @Override
    public void onFailed(Throwable e) {
    }

}
