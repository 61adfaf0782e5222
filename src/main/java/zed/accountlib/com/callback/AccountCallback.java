package zed.accountlib.com.callback;

import zed.accountlib.com.bean.AccountBean;

/**
 * 账户信息回调接口
 */
public interface AccountCallback {
    /**
     * 账户信息加载成功
     *
     * @param account 加载的账户
     */
    void onAccountLoaded(AccountBean account);

    /**
     * 账户信息加载失败
     *
     * @param code         错误代码
     * @param errorMessage 错误消息
     */
    void onError(int code, String errorMessage);
}
