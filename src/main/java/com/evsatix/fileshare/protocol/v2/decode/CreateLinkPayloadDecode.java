/*
 * JSON payload whose PORTRAIT_ID and USERNAME keys are mapped by fastjson onto typed fields;
 * missing keys leave 0 and null.
 */
package com.evsatix.fileshare.protocol.v2.decode;

import com.alibaba.fastjson.annotation.JSONField;

public class CreateLinkPayloadDecode {
	@JSONField(name = "PORTRAIT_ID")
	private int portraitId;
	@JSONField(name = "USERNAME")
	private String username;

	public int getPortraitId() {
		return portraitId;
	}

	public void setPortraitId(int portraitId) {
		this.portraitId = portraitId;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

}
