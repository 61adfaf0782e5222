/*
 * JSON payload whose ACCEPTED key maps to accepted; a missing key leaves it false.
 */
package com.evsatix.fileshare.protocol.v2.decode;

import com.alibaba.fastjson.annotation.JSONField;

public class AckSendSumFileReqPayloadDecode {
	@JSONField(name = "ACCEPTED")
	private boolean accepted;

	public boolean isAccepted() {
		return accepted;
	}

	public void setAccepted(boolean accepted) {
		this.accepted = accepted;
	}

}
