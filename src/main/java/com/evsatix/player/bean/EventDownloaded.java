/*
 * Carries a refresh flag fixed at construction and two string constants, DOWN_LOADED and
 * DOWN_All_LOADED.
 */
package com.evsatix.player.bean;

public class EventDownloaded {

    private boolean isRefresh;

    public EventDownloaded(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public static final String DOWN_LOADED = "down_loaded";
    public static final String DOWN_All_LOADED = "down_all_loaded";
}
