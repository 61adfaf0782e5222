/*
 * Reports the result of a verification-code request: success, or failure with an int code.
 */
package zed.accountlib.com.callback;

public interface CodeCallback {
    /**
     * 获取验证码成功
     * */
    void onSuccess();

    /**
     * 获取验证码失败
     * */
    void onFailure(int errorCode);
}
