/*
 * Holds a file-progress query naming a file, a thread id and an MD5 as plain strings; with no
 * @JSONField names, JSON keys match fileName, threadId and md5.
 */
package com.evsatix.fileshare.protocol.v2.decode;

public class QueryFileProgressPayloadDecode {
	private String fileName;
	private String threadId;
	private String md5;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getThreadId() {
		return threadId;
	}

	public void setThreadId(String threadId) {
		this.threadId = threadId;
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

}
