/*
 * Holds the summary sent before files: FILE_NUM as the file count and FILE_TOTAL_SIZE as the total
 * size.
 */
package com.evsatix.fileshare.protocol.v2.decode;

import com.alibaba.fastjson.annotation.JSONField;

public class SendSumFileReqPayloadDecode {
	@JSONField(name = "FILE_NUM")
	private int fileNum;
	/**
	 * A long, so totals beyond the int range still fit.
	 */
	@JSONField(name = "FILE_TOTAL_SIZE")
	private long totalSize; // 文件总的大小

	public int getFileNum() {
		return fileNum;
	}

	public void setFileNum(int fileNum) {
		this.fileNum = fileNum;
	}

	public long getTotalSize() {
		return totalSize;
	}

	public void setTotalSize(long totalSize) {
		this.totalSize = totalSize;
	}

}
