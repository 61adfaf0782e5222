/*
 * Carries a hash code, a parent ID and a refresh flag, each settable after construction, plus the
 * FOLDER_MOVE_SUCCESS string constant.
 */
package com.evsatix.player.bean;

public class FolderMove {

    private boolean isRefresh;
    public static final String FOLDER_MOVE_SUCCESS = "folder_move_success";
    private String parentId;
    private int hashcode;

    /**
     * Arguments run hashcode, parentId, flag, the reverse of EventDetailListMoveOutSuccess, which
     * holds the same three fields.
     */
    public FolderMove(int hashcode, String parentId,boolean isRefresh) {
        this.parentId=parentId;
        this.isRefresh=isRefresh;
        this.hashcode=hashcode;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getHashcode() {
        return hashcode;
    }

    public void setHashcode(int hashcode) {
        this.hashcode = hashcode;
    }
}
