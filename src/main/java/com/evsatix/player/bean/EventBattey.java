/*
 * Carries a refresh flag and a level number, both fixed at construction, plus the string constant
 * BTTTEY_CHAGE.
 */
package com.evsatix.player.bean;

public class EventBattey {

    private boolean isRefresh;

    private int level;

    public EventBattey(boolean isRefresh,int level) {
        this.isRefresh = isRefresh;
        this.level=level;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public int getLevel() {
        return level;
    }

    public static final String BTTTEY_CHAGE = "btttey_chage";
}
