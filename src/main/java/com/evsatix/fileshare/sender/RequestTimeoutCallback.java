/*
 * Timer callback that reports a SocketTimeoutException to its owning SendThread on each tick while
 * the static SendThread.retryState is 3 or lower.
 */
package com.evsatix.fileshare.sender;

import com.evsatix.fileshare.task.TimerCallback;

import java.net.SocketTimeoutException;

/**
 * 发送分片发送开始指令多长时间没有回应就超时<br/>
 */
class RequestTimeoutCallback implements TimerCallback {

    final SendThread owner;

    RequestTimeoutCallback(SendThread transferTask) {
        this.owner = transferTask;
    }


    @Override
    public void onTick() {
        //根据状态来判断是否超时或者是是否已经开始了发送数据
        if (SendThread.retryState <= 3) {

            // The threshold here is 3, not the progress timeout's 1, so retry states 2 and 3 also
            // fail here.
            owner.onError((Throwable) new SocketTimeoutException("发送文件请求超时"));
        } else {
            return;

        }
    }
}
