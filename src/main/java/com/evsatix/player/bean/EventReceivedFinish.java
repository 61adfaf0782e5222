/*
 * Carries a refresh flag that stays settable after construction, plus the RECEIVE_SUCCESS string
 * constant.
 */
package com.evsatix.player.bean;

public class EventReceivedFinish {
    private boolean isRefresh;

    public EventReceivedFinish(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public static final String RECEIVE_SUCCESS = "receive_success";
}
