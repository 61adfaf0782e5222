/*
 * Describes one file in a user space: id, name, image address and duration. The duration is a
 * String, so it is shown as given and must be parsed before any arithmetic.
 */
package com.evsatix.player.bean;

public class UserSpaceFileBean {
    private String fileId;
    private String fileName;
    private String imgUrl;
    private String duration;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
