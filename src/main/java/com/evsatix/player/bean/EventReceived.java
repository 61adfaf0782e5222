/*
 * Carries a refresh flag that stays settable after construction, plus the UPDATE_RECEIVED_NUM
 * string constant.
 */
package com.evsatix.player.bean;

public class EventReceived {

    private boolean isRefresh;

    public EventReceived(boolean refresh) {
        isRefresh = refresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public static final String UPDATE_RECEIVED_NUM = "update_received_num";
}
