/*
 * Holds one finsh flag; with no @JSONField it binds by property name.
 */
package com.evsatix.fileshare.protocol.v2.decode;

public class AckFileListFinashPayloadDecode {
	private boolean finsh;

	public boolean isFinsh() {
		return finsh;
	}

	public void setFinsh(boolean finsh) {
		this.finsh = finsh;
	}
	
}
