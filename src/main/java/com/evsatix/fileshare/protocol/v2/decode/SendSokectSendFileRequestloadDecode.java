/*
 * Holds a socket send-file request: socket id, MD5, file name and the current piece as a long. It
 * has no @JSONField names, so JSON keys must match socketId, md5, fileName and pieceCurrent.
 */
package com.evsatix.fileshare.protocol.v2.decode;

public class SendSokectSendFileRequestloadDecode {

	private String socketId;
	private String md5;
	private String fileName;
	private long pieceCurrent;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getSocketId() {
		return socketId;
	}

	public void setSocketId(String socketId) {
		this.socketId = socketId;
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public long getPieceCurrent() {
		return pieceCurrent;
	}

	public void setPieceCurrent(long pieceCurrent) {
		this.pieceCurrent = pieceCurrent;
	}

}
