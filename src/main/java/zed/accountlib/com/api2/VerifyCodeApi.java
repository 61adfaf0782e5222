/*
 * Declares one call taking four strings, including a verify code, that returns an Observable of
 * BaseNetWorkBean around a JsonElement.
 */
package zed.accountlib.com.api2;

import com.google.gson.JsonElement;

import rx.Observable;

import zed.accountlib.com.basemvp.BaseNetWorkBean;

public interface VerifyCodeApi {

    Observable<BaseNetWorkBean<JsonElement>> sendVerificationCode(String thirdPlatform, String openId, String platform, String verifyCode);

}
