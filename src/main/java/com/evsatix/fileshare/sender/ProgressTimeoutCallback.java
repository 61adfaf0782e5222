/*
 * Timer callback that, on each tick, reports a SocketTimeoutException to its owning SendThread
 * while the static SendThread.retryState is 1 or lower.
 */
package com.evsatix.fileshare.sender;

import com.evsatix.fileshare.task.TimerCallback;

import android.util.Log;

import java.net.SocketTimeoutException;

/**
 * 发送发送分片数据多长时间没有回应就超时<br/>
 */
class ProgressTimeoutCallback implements TimerCallback {

    final SendThread owner;

    ProgressTimeoutCallback(SendThread transferTask) {
        this.owner = transferTask;
    }


    @Override
    public void onTick() {
        //根据状态来判断是否超时或者是是否已经开始了发送数据
        Log.i("aaa", owner.paused + "");
        // retryState is static, so this reads state shared by every SendThread, not only this
        // owner's.
        if (SendThread.retryState <= 1) {
            owner.onError((Throwable) new SocketTimeoutException("发送文件请求超时"));
        } else {
            return;
        }

    }
}
