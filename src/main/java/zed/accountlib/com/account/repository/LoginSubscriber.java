/*
 * Handles the tourist login response. Code 1000 stores the returned token in AccountManager and
 * hands the data to the callback. Any other code, or a thrown error, reaches the callback's
 * onError.
 */
package zed.accountlib.com.account.repository;

import rx.Subscriber;

import zed.accountlib.com.basemvp.BaseNetWorkBean;
import zed.accountlib.com.bean.LoginResponseBean;
import zed.accountlib.com.callback.LoginCallback;
import zed.accountlib.com.login.AccountManager;

/** Subscriber for handling tourist login response. */
class LoginSubscriber extends Subscriber<BaseNetWorkBean<LoginResponseBean>> {

    final LoginRepository repository;
    final LoginCallback callback;

    LoginSubscriber(LoginRepository repository, LoginCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onNext(BaseNetWorkBean<LoginResponseBean> response) {
        // 1000 is the only code treated as success. For example, code 2001 goes to onError with
        // the server's message.
        if (response.getCode() == 1000) {
            // The token is stored before the callback runs, so the callback already sees it in
            // AccountManager.
            AccountManager.getInstance().setTouristToken(response.getData().getToken());
            if (callback != null) {
                callback.onLoginSuccess(response.getData());
            }
        } else if (callback != null) {
            callback.onError(response.getCode(), response.getMsg());
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if (callback != null) {
            // Failures with no server response are reported as code 1111, with the exception's
            // toString() as the message.
            callback.onError(1111, e.toString());
        }
    }
}
