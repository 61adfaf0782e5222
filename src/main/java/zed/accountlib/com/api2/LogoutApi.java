package zed.accountlib.com.api2;

import com.google.a.z;

import rx.Observable;

import zed.accountlib.com.basemvp.BaseNetWorkBean;

public interface LogoutApi {

    Observable<BaseNetWorkBean<z>> logout();

}
