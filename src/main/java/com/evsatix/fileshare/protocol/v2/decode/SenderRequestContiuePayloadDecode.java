/*
 * JSON payload describing one file: FILETYPE, FILENAME, MD5 and FILE_SIZE map onto typed fields,
 * and absent keys leave 0 or null.
 */
package com.evsatix.fileshare.protocol.v2.decode;

import com.alibaba.fastjson.annotation.JSONField;

public class SenderRequestContiuePayloadDecode {
	@JSONField(name = "FILETYPE")
	private int fileType;
	@JSONField(name = "FILENAME")
	private String filename;
	@JSONField(name = "MD5")
	private String md5;
	/**
	 * Stored as a long, so sizes beyond int range, past 2 GB, still fit.
	 */
	@JSONField(name = "FILE_SIZE")
	private long fileLength;

	public int getFileType() {
		return fileType;
	}

	public void setFileType(int fileType) {
		this.fileType = fileType;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public long getFileLength() {
		return fileLength;
	}

	public void setFileLength(long fileLength) {
		this.fileLength = fileLength;
	}

}
