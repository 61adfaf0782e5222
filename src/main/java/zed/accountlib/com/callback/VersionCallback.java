package zed.accountlib.com.callback;

import zed.accountlib.com.bean.VersionBean;

/**
 * 版本检测回调接口
 * 用于处理版本检测的不同状态
 */
public interface VersionCallback {

    /**
     * 请求开始时调用
     */
    void onStart();

    /**
     * 当版本检测成功获取到版本信息时调用
     * @param versionBean 版本信息对象
     */
    void onVersionLoaded(VersionBean versionBean);

    /**
     * 当版本检测失败时调用
     * @param code 错误码
     * @param message 错误消息
     */
    void onError(int code, String message);
}
