/*
 * Describes one folder in a user space: the id, kept under the name fileId, the folder name, and
 * the count of files inside. The count is a String and must be parsed before it is compared or
 * added.
 */
package com.evsatix.player.bean;

public class UserSpaceFolderBean {
    private String fileId;
    private String folderName;
    private String fileCount;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getFileCount() {
        return fileCount;
    }

    public void setFileCount(String fileCount) {
        this.fileCount = fileCount;
    }
}
