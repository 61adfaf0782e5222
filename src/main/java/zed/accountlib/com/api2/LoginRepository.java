/*
 * Declares four Rx Observable calls, each wrapping its result in BaseNetWorkBean: three submit
 * overloads, told apart only by their parameter lists, carry a raw JsonElement payload, while
 * login takes a UserLoginBean and carries a typed LoginResponseBean.
 */
package zed.accountlib.com.api2;

import com.google.gson.JsonElement;

import rx.Observable;

import zed.accountlib.com.basemvp.BaseNetWorkBean;
import zed.accountlib.com.bean.LoginResponseBean;
import zed.accountlib.com.bean.UserLoginBean;

public interface LoginRepository {

    Observable<BaseNetWorkBean<JsonElement>> submit(String openId, String extraInfo, String thirdPlatform, String realName);

    Observable<BaseNetWorkBean<JsonElement>> submit(String openId, String thirdPlatform, String token, String realName, String phone);

    Observable<BaseNetWorkBean<JsonElement>> submit(String openId, String code, int type);

    Observable<BaseNetWorkBean<LoginResponseBean>> login(UserLoginBean params);

}
