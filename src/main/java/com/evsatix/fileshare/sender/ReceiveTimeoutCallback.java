/*
 * Timer callback that, when its owner's status is anything but -3, reports a
 * SocketTimeoutException to the SendThread and then disconnects its connection.
 */
package com.evsatix.fileshare.sender;

import com.evsatix.fileshare.task.TimerCallback;

import java.net.SocketTimeoutException;

/**
 * 该计时器用于控制等待接收完成回应多少时间开始超时<br/>
 */
class ReceiveTimeoutCallback implements TimerCallback {

	final SendThread owner;

	ReceiveTimeoutCallback(SendThread transferTask) {
		this.owner = transferTask;
	}


	@Override
	public void onTick() {
		//根据状态来判断是否超时或者是是否已经开始了发送数据
		if (owner.status != -3) {
			owner.onError((Throwable) new SocketTimeoutException("接收完成返回超時"));
			// The null check skips disconnecting when the owner holds no connection.
			if (owner.connection != null) {
				owner.connection.disconnect();
			}
		}
	}
}
