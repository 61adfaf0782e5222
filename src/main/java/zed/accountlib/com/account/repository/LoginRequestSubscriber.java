/*
 * Middle stage of the bean-based login. It receives the filled UserLoginBean on the main thread
 * and sends its fields to the login endpoint on a new io subscription. LoginResponseSubscriber
 * handles the reply and reads this subscriber's callback to report the result.
 */
package zed.accountlib.com.account.repository;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import zed.accountlib.com.api.AccountApi;
import zed.accountlib.com.bean.UserLoginBean;
import zed.accountlib.com.callback.LoginCallback;

/** Subscriber for handling login request and response. */
class LoginRequestSubscriber extends Subscriber<UserLoginBean> {

    final LoginRepository repository;
    final LoginCallback callback;

    LoginRequestSubscriber(LoginRepository repository, LoginCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onNext(UserLoginBean loginBean) {
        requestLogin(loginBean);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if (callback != null) {
           // Any failure of the local stage arrives here as the fixed code 1111 with "Login
           // failed". The Throwable, which may be null, is never read.
           callback.onError(1111, "Login failed");
        }
    }

    public void requestLogin(UserLoginBean loginBean) {
        // All seventeen bean fields are passed positionally. The bean is also handed on, so the
        // response step can store its login type, area code and phone.
        repository.createAccountRetrofit().build().create(AccountApi.class)
                .login(loginBean.getPhone(), loginBean.getPassword(), loginBean.getLoginType(), loginBean.getLoginSite(),
                        loginBean.getLoginIp(), loginBean.getAreaCode(), loginBean.getCountry(), loginBean.getLon(), loginBean.getLat(),
                        loginBean.getOid(), loginBean.getAccessToken(), loginBean.getRefreshToken(), loginBean.getOpenName(),
                        loginBean.getOpenSex(), loginBean.getOpenBir(), loginBean.getOpenIcon(), loginBean.getSystemType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginResponseSubscriber(this, loginBean));
    }
}
