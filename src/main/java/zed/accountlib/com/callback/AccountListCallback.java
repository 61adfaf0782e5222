package zed.accountlib.com.callback;

import java.util.List;

import zed.accountlib.com.bean.AccountBean;

/**
 * 账户列表回调接口
 */
public interface AccountListCallback {
    /**
     * 账户信息加载成功
     *
     * @param accounts 加载的账户
     */
    void onAccountsLoaded(List<AccountBean> accounts);

    /**
     * 账户信息加载失败
     *
     * @param errorMessage 错误消息
     */
    void onError(String errorMessage);
}
