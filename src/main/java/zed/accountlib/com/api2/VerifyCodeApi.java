package zed.accountlib.com.api2;

import com.google.a.z;

import rx.Observable;

import zed.accountlib.com.basemvp.BaseNetWorkBean;

public interface VerifyCodeApi {

    Observable<BaseNetWorkBean<z>> verifyCode(String thirdPlatform, String openId, String platform, String verifyCode);

}
