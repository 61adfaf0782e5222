/*
 * Holds the acknowledgement of a socket send-file request: an accepted flag, socket id, MD5 and
 * file name. It has no @JSONField names, so JSON keys must match the bean property names.
 */
package com.evsatix.fileshare.protocol.v2.decode;

public class AckSendSokectSendFileRequestloadDecode {
	private boolean accepted;
	private String socketId;
	private String md5;
	private String fileName;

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

	public boolean isAccepted() {
		return accepted;
	}

	public void setAccepted(boolean accepted) {
		this.accepted = accepted;
	}

}
