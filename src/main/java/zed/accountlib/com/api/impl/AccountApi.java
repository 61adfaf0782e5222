/*
 * Exposes the account Retrofit service. Each call creates a new factory and a new service proxy.
 */
package zed.accountlib.com.api.impl;

import zed.accountlib.com.basemvp.BaseRetrofitFactory;

/**
 * 账户接口的 Retrofit 实例
 */
public class AccountApi extends BaseRetrofitFactory {

    /**
     * Returns the API interface of the same simple name, so its package is fully qualified.
     */
    public static zed.accountlib.com.api.AccountApi getInstance() {
        return new AccountApi().createAccountRetrofit().build().create(zed.accountlib.com.api.AccountApi.class);
    }
}
