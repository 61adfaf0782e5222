/*
 * Declares two callback-based login entry points, both taking an Android Context and a
 * LoginCallback; one also takes a UserLoginBean.
 */
package zed.accountlib.com.api2;

import android.content.Context;

import zed.accountlib.com.bean.UserLoginBean;
import zed.accountlib.com.callback.LoginCallback;

public interface LoginApi {

    void login(Context context, LoginCallback loginCallback);

    void login(Context context, UserLoginBean userLoginBean, final LoginCallback loginCallback);

}
