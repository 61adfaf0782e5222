/*
 * Wraps the lookAccount request for one uid behind a factory method.
 */
package zed.accountlib.com.account.repository;

import rx.Observable;

import zed.accountlib.com.api.AccountApi;
import zed.accountlib.com.basemvp.BaseNetWorkBean;
import zed.accountlib.com.basemvp.BaseRetrofitFactory;
import zed.accountlib.com.bean.AccountBean;

/** Repository for fetching account info from server. */
public class AccountInfoRepository extends BaseRetrofitFactory {

    public static AccountInfoRepository createClientBuilder() {
        return new AccountInfoRepository();
    }

    public Observable<BaseNetWorkBean<AccountBean>> getAccountInfo(String uid) {
        // A new account Retrofit client is built on every call. The request observable comes back
        // with no subscribeOn or observeOn, so the thread it runs on depends on the subscriber.
        return createAccountRetrofit().build().create(AccountApi.class).lookAccount(uid);
    }
}
