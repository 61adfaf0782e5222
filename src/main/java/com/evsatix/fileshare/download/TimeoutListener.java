/*
 * Timer callback that, on each tick, reports a SocketTimeoutException to its ReceiveWorker while
 * that worker's retryCount is at most 2.
 */
package com.evsatix.fileshare.download;

import java.net.SocketTimeoutException;

import com.evsatix.fileshare.task.TimerCallback;

class TimeoutListener implements TimerCallback {
	final ReceiveWorker worker;

	TimeoutListener(ReceiveWorker worker) {
		this.worker = worker;
	}
	@Override
	public void onTick() {
		if (worker.retryCount <= 2) {
			worker.onError(new SocketTimeoutException("发送文件请求超时"));
		}
	}
}
