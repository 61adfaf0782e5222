/*
 * Starts two login flows, both subscribing on io and delivering on the main thread. The bean-based
 * login first runs the bean through LoginInfoCollector, then calls the login endpoint through
 * LoginRequestSubscriber. The tourist flow calls touristRegister directly and hands the reply to
 * LoginSubscriber.
 */
package zed.accountlib.com.account.repository;

import android.content.Context;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import zed.accountlib.com.api2.LoginApi;
import zed.accountlib.com.api.AccountApi;
import zed.accountlib.com.basemvp.BaseRetrofitFactory;
import zed.accountlib.com.bean.UserLoginBean;
import zed.accountlib.com.callback.LoginCallback;

/** 登录相关的接口仓库类 */
public class LoginRepository extends BaseRetrofitFactory implements LoginApi {

    public static LoginRepository createClientBuilder() {
        return new LoginRepository();
    }

    @Override
    public void login(Context context, UserLoginBean bean, LoginCallback callback) {
        // For login type 0, onFinish2 fires before any work starts, so the caller hears it ahead
        // of the login result.
        if (bean.getLoginType() == 0 && callback != null) {
            callback.onFinish2();
        }
        Observable.create(new LocalLoginOnSubscribe(this, context, bean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginRequestSubscriber(this, callback));
    }

    @Override
    public void login(Context context, LoginCallback callback) {
        createAccountRetrofit().build().create(AccountApi.class).touristRegister()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginSubscriber(this, callback));
    }
}
