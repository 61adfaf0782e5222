/*
 * Carries one refresh flag fixed at construction, plus the CREATE_SUCESS string constant.
 */
package com.evsatix.player.bean;

public class EventMoveCreatePlayFolder {

    private boolean isRefresh;

    public EventMoveCreatePlayFolder(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public static final String CREATE_SUCESS = "create_sucess";
}
