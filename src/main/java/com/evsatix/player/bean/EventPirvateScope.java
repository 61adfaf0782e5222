/*
 * Carries a parent ID and a refresh flag, each with a setter, plus the MOVE_SCOPE_SUCCESS string
 * constant.
 */
package com.evsatix.player.bean;

public class EventPirvateScope {
    private String parentId;

    /**
     * Argument order is parentId first, then the flag; both are stored as given without checks.
     */
    public EventPirvateScope(String parentId, boolean isRefresh) {
        this.parentId=parentId;
        this.isRefresh = isRefresh;
    }

    private boolean isRefresh;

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

    public static final String MOVE_SCOPE_SUCCESS = "move_scope_success";
}
