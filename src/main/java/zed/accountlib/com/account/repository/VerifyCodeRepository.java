/*
 * Passes the area code, phone, ext and osid of sendVerificationCode positionally to
 * AccountApi.completeAccount, on a newly built account Retrofit client. It returns the request
 * unsubscribed and leaves the choice of thread to the subscriber.
 */
package zed.accountlib.com.account.repository;

import rx.Observable;

import com.google.gson.JsonElement;

import zed.accountlib.com.api2.VerifyCodeApi;
import zed.accountlib.com.api.AccountApi;
import zed.accountlib.com.basemvp.BaseNetWorkBean;
import zed.accountlib.com.basemvp.BaseRetrofitFactory;

/** Repository for verification code requests. */
public class VerifyCodeRepository extends BaseRetrofitFactory implements VerifyCodeApi {

    public static VerifyCodeRepository createClientBuilder() {
        return new VerifyCodeRepository();
    }

    @Override
    public Observable<BaseNetWorkBean<JsonElement>> sendVerificationCode(String areaCode, String phone, String ext, String osid) {
        return createAccountRetrofit().build().create(AccountApi.class).completeAccount(areaCode, phone, ext, osid);
    }
}
