/*
 * Carries a refresh flag that can still be changed after construction, plus the DELETE_SUCCESS
 * string constant.
 */
package com.evsatix.player.bean;

public class EventDelete {
    private boolean isRefresh;

    public EventDelete(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public static final String DELETE_SUCCESS = "un_delete_success";

}
