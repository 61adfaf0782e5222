/*
 * Carries a refresh flag, a parent ID and an int hash code, each settable after construction, plus
 * the DETAIL_LISTMOVE_OUT_SUCCESS string.
 */
package com.evsatix.player.bean;

public class EventDetailListMoveOutSuccess {

    private boolean isRefresh;
    public static final String DETAIL_LISTMOVE_OUT_SUCCESS = "detail_listmove_out_success";
    private String parentId;
    private int hashcode;

    /**
     * Arguments run flag, parentId, hashcode, the reverse of FolderMove's constructor, so check
     * the order when moving between the two.
     */
    public EventDetailListMoveOutSuccess(boolean isRefresh, String parentId,int hashcode) {
        this.isRefresh = isRefresh;
        this.parentId=parentId;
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
