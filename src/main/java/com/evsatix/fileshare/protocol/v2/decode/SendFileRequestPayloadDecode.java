/*
 * Request payload whose FILE_LIST key holds a JSON array as a string; getFiles decodes it into
 * AccepteFile items again on each call.
 */
package com.evsatix.fileshare.protocol.v2.decode;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.evsatix.fileshare.sender.AccepteFile;
import com.evsatix.fileshare.util.JsonCodec;

import java.util.List;

public class SendFileRequestPayloadDecode {
	@JSONField(name = "FILE_LIST")
	private String fileList;

	public String getFileList() {
		return fileList;
	}

	public void setFileList(String fileList) {
		this.fileList = fileList;
	}

	public List<AccepteFile> getFiles() {
		if (!TextUtils.isEmpty(fileList)) {
			return JsonCodec.fromJsonList(fileList, AccepteFile.class);
		}
		// A null or empty FILE_LIST yields null rather than an empty list, so callers must check
		// for null.
		return null;
	}

}
