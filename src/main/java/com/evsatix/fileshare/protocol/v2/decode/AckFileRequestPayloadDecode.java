/*
 * Holds a file-request acknowledgement whose MD5S value is itself a JSON array string, decoded
 * only when asked for.
 */
package com.evsatix.fileshare.protocol.v2.decode;

import android.text.TextUtils;

import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.evsatix.fileshare.util.JsonCodec;

import java.util.List;

public class AckFileRequestPayloadDecode {
	@JSONField(name = "MD5S")
	private String md5s;
	@JSONField(name = "ACCEPTED")
	private boolean ack;

	public String getMd5s() {
		return md5s;
	}

	public void setMd5s(String md5s) {
		this.md5s = md5s;
	}

	public boolean isAck() {
		return ack;
	}

	public void setAck(boolean ack) {
		this.ack = ack;
	}

	/**
	 * Parses md5s again on each call; returns null when md5s is null or empty, so callers must
	 * check before iterating. Example: ["a","b"] gives a list of a and b.
	 */
	public List<String> getAckMd5s() {
		if (!TextUtils.isEmpty(md5s)) {
			List<String> resultMd5s = JsonCodec.fromJson(md5s, new TypeReference<List<String>>() {
			});
			return resultMd5s;
		}
		return null;

	}

}
