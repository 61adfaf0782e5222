/*
 * Message callback that hands any send failure to the owning ReceiveWorker's onError, while
 * success keeps the base MessageCallback behaviour.
 */
package com.evsatix.fileshare.download;

import com.evsatix.fileshare.protocol.MessageCallback;

class ReceiveAckCallback extends MessageCallback {
	final ReceiveWorker worker;
	 ReceiveAckCallback(ReceiveWorker worker) {
		this.worker = worker;
	}

	@Override
	public void onFail(Exception e) {
		worker.onError(e);
	}

	@Override
	public void onSuccess() {
		super.onSuccess();
	}


}
