/*
 * fastjson bean for a status payload: the JSON key STATUS fills status as text.
 */
package com.evsatix.fileshare.protocol.v2.decode;

import com.alibaba.fastjson.annotation.JSONField;

public class StatusPayloadDecode {
	@JSONField(name = "STATUS")
	private String status;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
