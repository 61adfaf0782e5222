/*
 * Exposes logout() as an observable that runs getGroupList on a Retrofit client built by
 * createPayRetrofit. No threads are chosen here, so the subscriber's schedulers apply.
 */
package zed.accountlib.com.account.repository;

import rx.Observable;

import com.google.gson.JsonElement;

import zed.accountlib.com.api2.LogoutApi;
import zed.accountlib.com.api.AccountApi;
import zed.accountlib.com.basemvp.BaseNetWorkBean;
import zed.accountlib.com.basemvp.BaseRetrofitFactory;

/** Repository for logout requests. */
public class LogoutRepository extends BaseRetrofitFactory implements LogoutApi {

    public static LogoutRepository createClientBuilder() {
        return new LogoutRepository();
    }

    @Override
    public Observable<BaseNetWorkBean<JsonElement>> logout() {
        return createPayRetrofit().build().create(AccountApi.class).getGroupList();
    }
}
