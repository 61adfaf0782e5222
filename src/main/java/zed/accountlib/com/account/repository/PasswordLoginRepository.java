/*
 * Maps requestWithPassword(phone, password) onto AccountApi.checkPhone with the same two
 * arguments, building a new account Retrofit client per call. The returned observable carries no
 * schedulers, so the request runs only when the caller subscribes, on the thread the caller
 * chooses.
 */
package zed.accountlib.com.account.repository;

import rx.Observable;

import com.google.gson.JsonElement;

import zed.accountlib.com.api2.PasswordLoginApi;
import zed.accountlib.com.api.AccountApi;
import zed.accountlib.com.basemvp.BaseNetWorkBean;
import zed.accountlib.com.basemvp.BaseRetrofitFactory;

/** Repository for password-based login. */
public class PasswordLoginRepository extends BaseRetrofitFactory implements PasswordLoginApi {

    public static PasswordLoginRepository createClientBuilder() {
        return new PasswordLoginRepository();
    }

    @Override
    public Observable<BaseNetWorkBean<JsonElement>> requestWithPassword(final String phone, final String password) {
        return createAccountRetrofit().build().create(AccountApi.class).checkPhone(phone, password);
    }
}
