/*
 * Last stage of the bean-based login. When the reply code is 1000, it clears the tourist token and
 * records the login type, area code, decrypted phone, uid and token in AccountManager. It then
 * saves the returned user and notifies AccountManager's loginListener, followed by the per-call
 * callback. Any other code sends the server's code and message to both.
 */
package zed.accountlib.com.account.repository;

import rx.Subscriber;

import zed.accountlib.com.basemvp.BaseNetWorkBean;
import zed.accountlib.com.bean.LoginResponseBean;
import zed.accountlib.com.bean.UserLoginBean;
import zed.accountlib.com.login.AccountManager;
import zed.accountlib.com.util.CryptoUtils;

/** Subscriber for handling login response. */
class LoginResponseSubscriber extends Subscriber<BaseNetWorkBean<LoginResponseBean>> {

    final LoginRequestSubscriber requestSubscriber;
    final UserLoginBean loginBean;

    LoginResponseSubscriber(LoginRequestSubscriber requestSubscriber, UserLoginBean loginBean) {
        this.requestSubscriber = requestSubscriber;
        this.loginBean = loginBean;
    }

    @Override
    public void onNext(BaseNetWorkBean<LoginResponseBean> account) {
        handleLoginResponse(account);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Transport or parsing failures go only to the per-call callback, as code 1111 with the
        // Throwable's text; loginListener is not told.
        if (requestSubscriber.callback != null) {
            requestSubscriber.callback.onError(1111, e.toString());
        }
    }

    public void handleLoginResponse(BaseNetWorkBean<LoginResponseBean> account) {
        if (account.getCode() == 1000) {
            AccountManager.getInstance().setTouristToken("");

            LoginResponseBean loginResponseBean = account.getData();

            AccountManager.getInstance().setActype(loginBean.getLoginType());
            AccountManager.getInstance().setAreaCode(loginBean.getAreaCode());
            // The phone stored in AccountManager is CryptoUtils.decryptValue of the bean's phone,
            // while the request sent the bean's value unchanged.
            AccountManager.getInstance().setPhone(CryptoUtils.decryptValue(loginBean.getPhone()));
            AccountManager.getInstance().setUid(loginResponseBean.getUid());
            AccountManager.getInstance().setToken(loginResponseBean.getToken());
            // AccountManager is fully updated before either listener runs, so both see the new uid
            // and token when onLoginSuccess fires.
            AccountManager.getInstance().saveAccount(loginResponseBean.getUser());
            if (AccountManager.getInstance().loginListener != null) {
                AccountManager.getInstance().loginListener.onLoginSuccess(loginResponseBean);
            }
            if (requestSubscriber.callback != null) {
                requestSubscriber.callback.onLoginSuccess(loginResponseBean);
            }
        } else {
            if (AccountManager.getInstance().loginListener != null) {
                AccountManager.getInstance().loginListener.onError(account.getCode(), account.getMsg());
            }
            if (requestSubscriber.callback != null) {
                requestSubscriber.callback.onError(account.getCode(), account.getMsg());
            }
        }
    }
}
