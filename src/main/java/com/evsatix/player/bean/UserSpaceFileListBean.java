/*
 * Groups a user space's files and folders as two separate lists. Either list is null until set, so
 * callers check for null before iterating.
 */
package com.evsatix.player.bean;

import java.util.List;

public class UserSpaceFileListBean {
    private List<UserSpaceFileBean> files;
    private List<UserSpaceFolderBean> folders;

    public List<UserSpaceFileBean> getFiles() {
        return files;
    }

    public void setFiles(List<UserSpaceFileBean> files) {
        this.files = files;
    }

    public List<UserSpaceFolderBean> getFolders() {
        return folders;
    }

    public void setFolders(List<UserSpaceFolderBean> folders) {
        this.folders = folders;
    }
}
