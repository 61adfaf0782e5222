/*
 * Carries a refresh flag that stays settable after construction, plus the SELECTE_DOWNLOAD_COUNT
 * string constant.
 */
package com.evsatix.player.bean;

public class EventStartDownload {

    private boolean isRefresh;

    public EventStartDownload(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public static final String SELECTE_DOWNLOAD_COUNT = "selecte_download_count";


}
