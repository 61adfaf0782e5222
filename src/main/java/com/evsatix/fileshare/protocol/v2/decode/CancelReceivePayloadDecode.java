/*
 * JSON payload carrying a single MD5 string; a missing key leaves md5 null.
 */
package com.evsatix.fileshare.protocol.v2.decode;

import com.alibaba.fastjson.annotation.JSONField;

public class CancelReceivePayloadDecode {
	@JSONField(name = "MD5")
	private String md5;

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

}
