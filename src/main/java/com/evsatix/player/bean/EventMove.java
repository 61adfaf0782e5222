/*
 * Carries a refresh flag that stays settable after construction, plus the MOVE_SUCCESS string
 * constant.
 */
package com.evsatix.player.bean;

public class EventMove {
    private boolean isRefresh;

    public EventMove(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public static final String MOVE_SUCCESS = "move_success";
}
