/*
 * Carries a refresh flag that stays settable after construction, plus the UN_PRIVATE_SUCCESS
 * string constant.
 */
package com.evsatix.player.bean;

public class EventUnLock {
    private boolean isRefresh;

    public EventUnLock(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public static final String UN_PRIVATE_SUCCESS = "un_private_success";
}
