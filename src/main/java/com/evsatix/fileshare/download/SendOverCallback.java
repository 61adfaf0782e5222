/*
 * Message callback whose empty onFail drops the exception rather than passing it to the stored
 * ReceiveWorker.
 */
package com.evsatix.fileshare.download;

import com.evsatix.fileshare.protocol.MessageCallback;

class SendOverCallback extends MessageCallback {
	final ReceiveWorker worker;

	 SendOverCallback(ReceiveWorker worker) {
		this.worker = worker;
	}

	@Override
	public void onFail(Exception e) {
	}
}
