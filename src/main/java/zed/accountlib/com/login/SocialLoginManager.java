/*
 * Front end for phone-and-password login: login hands the bean and callback, with the Context
 * given at construction, to the client from LoginRepository.createClientBuilder(), submitLogin
 * reuses that same path, and onActivityResult does nothing.
 */
package zed.accountlib.com.login;

import android.content.Context;
import android.content.Intent;

import zed.accountlib.com.account.repository.LoginRepository;
import zed.accountlib.com.bean.UserLoginBean;
import zed.accountlib.com.callback.LoginCallback;

/**
 * 登录入口 (手机号密码登录 loginType 0)
 */
public class SocialLoginManager {

    private final Context context;

    public SocialLoginManager(Context context) {
        this.context = context;
    }

    public void login(UserLoginBean bean, LoginCallback callback) {
        LoginRepository.createClientBuilder().login(context, bean, callback);
    }

    /**
     * 注册或重置密码后自动登录
     */
    public void submitLogin(UserLoginBean bean, LoginCallback callback) {
        login(bean, callback);
    }

    /**
     * 没有第三方登录, 无需处理
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
