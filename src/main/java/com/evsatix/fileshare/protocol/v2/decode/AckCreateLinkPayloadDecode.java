/*
 * Holds the ACCEPTED flag of a create-link acknowledgement, bound by fastjson through its
 * @JSONField name.
 */
package com.evsatix.fileshare.protocol.v2.decode;

import com.alibaba.fastjson.annotation.JSONField;

public class AckCreateLinkPayloadDecode {

	@JSONField(name = "ACCEPTED")
	private boolean accepte;

	public boolean isAccepte() {
		return accepte;
	}

	public void setAccepte(boolean accepte) {
		this.accepte = accepte;
	}

}
