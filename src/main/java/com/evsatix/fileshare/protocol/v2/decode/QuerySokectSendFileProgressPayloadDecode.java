/*
 * Holds a socket send-progress query: MD5, socket id, file name, type and length, plus a piece
 * range. MD5, SOCKETID, PIECESTART and PIECEEND come from upper-case keys through @JSONField,
 * while filename, fileType and fileLength bind by property name.
 */
package com.evsatix.fileshare.protocol.v2.decode;

import com.alibaba.fastjson.annotation.JSONField;

public class QuerySokectSendFileProgressPayloadDecode {

	@JSONField(name = "MD5")
	private String md5;
	@JSONField(name = "SOCKETID")
	private String socketId;
	/**
	 * The property is filename with a lower-case n, matching getFilename and setFilename, unlike
	 * fileName in the other decode classes.
	 */
	private String filename;
	private int fileType;
	private long fileLength;

	/**
	 * pieceStart and pieceEnd keep their default 0 when their keys are absent; this class does not
	 * compare them.
	 */
	@JSONField(name = "PIECESTART")
	private long pieceStart;
	@JSONField(name = "PIECEEND")
	private long pieceEnd;

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public int getFileType() {
		return fileType;
	}

	public void setFileType(int fileType) {
		this.fileType = fileType;
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public long getPieceStart() {
		return pieceStart;
	}

	public void setPieceStart(long pieceStart) {
		this.pieceStart = pieceStart;
	}

	public long getPieceEnd() {
		return pieceEnd;
	}

	public void setPieceEnd(long pieceEnd) {
		this.pieceEnd = pieceEnd;
	}

	public long getFileLength() {
		return fileLength;
	}

	public void setFileLength(long fileLength) {
		this.fileLength = fileLength;
	}

	public String getSocketId() {
		return socketId;
	}

	public void setSocketId(String socketId) {
		this.socketId = socketId;
	}

}
