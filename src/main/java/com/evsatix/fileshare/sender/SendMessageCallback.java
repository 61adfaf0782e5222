/*
 * Routes message send results to a SendThread: failures go to its onError, and successes tick its
 * ackTimer after the base handling.
 */
package com.evsatix.fileshare.sender;

import com.evsatix.fileshare.protocol.MessageCallback;

/**
 * 发送消息得回调，当发送消息出现异常时可以作出响应<br/>
 */
class SendMessageCallback extends MessageCallback {

	final SendThread owner;

	SendMessageCallback(SendThread transferTask) {
		this.owner = transferTask;
	}


	@Override
	public void onFail(Exception e) {
		// Base handling runs before the error is forwarded to the owner.
		super.onFail(e);
		owner.onError((Throwable) e);
	}

	@Override
	public void onSuccess() {
		super.onSuccess();
		owner.ackTimer.onTick();
	}
}
