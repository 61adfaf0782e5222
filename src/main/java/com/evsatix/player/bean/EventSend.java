/*
 * Carries a refresh flag that stays settable after construction, plus the SHARE_SEND_SUCCESS
 * string constant.
 */
package com.evsatix.player.bean;

public class EventSend {
    private boolean isRefresh;

    public EventSend(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public static final String SHARE_SEND_SUCCESS = "share_send_success";
}
