/*
 * Declares one call taking an account and a secret, returning an Observable of BaseNetWorkBean
 * around a JsonElement.
 */
package zed.accountlib.com.api2;

import com.google.gson.JsonElement;

import rx.Observable;

import zed.accountlib.com.basemvp.BaseNetWorkBean;

public interface PasswordLoginApi {

    Observable<BaseNetWorkBean<JsonElement>> requestWithPassword(String account, String secret);

}
