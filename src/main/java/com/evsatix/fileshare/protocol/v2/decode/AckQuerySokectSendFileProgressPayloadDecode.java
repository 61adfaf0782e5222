/*
 * Holds a reply to a socket send-progress query: whether it was accepted, the file's MD5, the
 * socket id and the current piece, each read from the upper-case JSON key named in its @JSONField.
 */
package com.evsatix.fileshare.protocol.v2.decode;

import com.alibaba.fastjson.annotation.JSONField;

public class AckQuerySokectSendFileProgressPayloadDecode {

	@JSONField(name = "ACCEPTED")
	private boolean accepte;

	@JSONField(name = "MD5")
	private String md5;

	@JSONField(name = "SOCKETID")
	private String socketId;

	/**
	 * Keeps the default 0 unless the JSON supplies PIECECURRENT.
	 */
	@JSONField(name = "PIECECURRENT")
	private long pieceCurrent;

	public boolean isAccepte() {
		return accepte;
	}

	public void setAccepte(boolean accepte) {
		this.accepte = accepte;
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public String getSocketId() {
		return socketId;
	}

	public void setSocketId(String socketId) {
		this.socketId = socketId;
	}

	public long getPieceCurrent() {
		return pieceCurrent;
	}

	public void setPieceCurrent(long pieceCurrent) {
		this.pieceCurrent = pieceCurrent;
	}

}
