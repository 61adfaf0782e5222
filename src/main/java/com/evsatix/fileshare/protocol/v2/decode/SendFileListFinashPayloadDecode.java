/*
 * Holds one finsh flag, bound by property name since it has no @JSONField.
 */
package com.evsatix.fileshare.protocol.v2.decode;

public class SendFileListFinashPayloadDecode {
	private boolean finsh;

	public boolean isFinsh() {
		return finsh;
	}

	public void setFinsh(boolean finsh) {
		this.finsh = finsh;
	}
	
}
