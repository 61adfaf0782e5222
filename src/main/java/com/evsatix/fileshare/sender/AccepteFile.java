/*
 * One file in a transfer list, held as plain fields filled by JSON decoding or by setters. The md5
 * is computed from the file at filePath the first time it is asked for, then kept in the field.
 */
package com.evsatix.fileshare.sender;

import android.text.TextUtils;

import com.evsatix.fileshare.util.FileHashUtils;

/**
 * 文件清单中的一个文件; md5 未设置时由发送端按 filePath 计算
 */
public class AccepteFile {
    private String fileName;
    private String filePath;
    private long fileLength;
    private int type;
    private String pid;
    private String md5;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileLength() {
        return fileLength;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getMd5() {
        // The hash is computed only when md5 is null or empty and a path is set; with no path, the
        // null or empty md5 is returned as is. The stored result lets later calls reuse it.
        if (TextUtils.isEmpty(md5) && !TextUtils.isEmpty(filePath)) {
            md5 = FileHashUtils.computeMd5(filePath);
        }
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
