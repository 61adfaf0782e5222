/*
 * A singleton wrapper over the account API's SMS-code, registration and password-reset calls. Each
 * method returns the API's Observable untouched. AccountApi.getInstance() builds a new service on
 * every call.
 */
package zed.accountlib.com.account.repository;

import com.google.gson.JsonElement;

import rx.Observable;

import zed.accountlib.com.api.impl.AccountApi;
import zed.accountlib.com.basemvp.BaseNetWorkBean;

/**
 * 短信验证码、注册与重置密码
 */
public class LoginModel {

    private static final LoginModel instance = new LoginModel();

    public static LoginModel getInstance() {
        return instance;
    }

    /**
     * @param type 1 注册, 2 重置密码
     */
    public Observable<BaseNetWorkBean<JsonElement>> sendSmsCode(String phone, String areaCode, int type) {
        // type is passed through unchanged: 1 for registration, 2 for password reset.
        return AccountApi.getInstance().sendPhoneCode(phone, areaCode, type);
    }

    /**
     * 用验证码注册
     */
    public Observable<BaseNetWorkBean<JsonElement>> verifySmsCode(String phone, String areaCode, String country, String password, String phoneCode) {
        // Arguments are reordered for register(): phone, password, phoneCode, country, areaCode.
        return AccountApi.getInstance().register(phone, password, phoneCode, country, areaCode);
    }

    /**
     * 用验证码重置密码
     */
    public Observable<BaseNetWorkBean<JsonElement>> confirmSmsCode(String phone, String areaCode, String phoneCode, String passwordNew) {
        // Arguments are passed in the same order they are received.
        return AccountApi.getInstance().resetPassword(phone, areaCode, phoneCode, passwordNew);
    }
}
