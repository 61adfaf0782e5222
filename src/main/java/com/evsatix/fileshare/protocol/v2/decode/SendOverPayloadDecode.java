/*
 * Holds a send-over notice: TOTAL_FINISH as an int, a REASON string and the file's MD5, each bound
 * through @JSONField.
 */
package com.evsatix.fileshare.protocol.v2.decode;

import com.alibaba.fastjson.annotation.JSONField;

public class SendOverPayloadDecode {
	/**
	 * An int rather than a boolean; it keeps 0 when TOTAL_FINISH is absent.
	 */
	@JSONField(name = "TOTAL_FINISH")
	private int totalFinish;
	@JSONField(name = "REASON")
	private String reason;
	@JSONField(name = "MD5")
	private String md5;

	public int getTotalFinish() {
		return totalFinish;
	}

	public void setTotalFinish(int totalFinish) {
		this.totalFinish = totalFinish;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

}
