/*
 * Listener that receives action strings through onMessage and a completion signal through
 * onComplete.
 */
package zed.accountlib.com.callback;

/**
 * 消息回调接口
 */
public interface MessageCallback2 {

    void onMessage(String action);

    /**
     * 完成回调
     */
    void onComplete();

}
