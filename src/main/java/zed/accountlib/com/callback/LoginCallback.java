package zed.accountlib.com.callback;

import zed.accountlib.com.bean.LoginResponseBean;

/**
 * 登录/注册回调接口 - 处理登录和注册操作的响应
 * Login/Registration Callback Interface - Handle login and registration operation responses
 */
public interface LoginCallback {

    /**
     * 登录/注册成功回调 - 登录或注册成功时触发
     * Login/Registration success callback - Triggered when login or registration succeeds
     *
     * @param loginBean 登录响应数据 - Login response data
     */
    void onLoginSuccess(LoginResponseBean loginBean);

    /**
     * 错误回调 - 操作发生错误时触发
     * Error callback - Triggered when an error occurs during the operation
     *
     * @param errorCode 错误码 - Error code
     * @param message   错误信息描述 - Error message description
     */
    void onError(int errorCode, String message);

    /**
     * 开始回调 - 操作开始时触发
     * Start callback - Triggered when the operation starts
     */
    void onStart2();

    /**
     * 完成回调 - 操作完成时触发
     * Finish callback - Triggered when the operation completes
     */
    void onFinish2();
}
