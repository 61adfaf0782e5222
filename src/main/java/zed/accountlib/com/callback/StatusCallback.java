package zed.accountlib.com.callback;

/**
 * 状态回调接口
 * 用于处理各种操作的状态变化和结果
 */
public interface StatusCallback {

    /**
     * 操作开始时调用
     */
    void onStart();


    /**
     * 当操作出现错误时调用
     * @param message 错误消息
     */
    void onError(String message);

    /**
     * 当操作成功完成时调用
     */
    void onSuccess();

    /**
     * 操作完成时调用
     */
    void onFinish();
}
