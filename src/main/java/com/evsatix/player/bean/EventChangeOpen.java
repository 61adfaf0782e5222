/*
 * Carries one change flag fixed at construction, plus the string constant CREATE_SUCESS.
 */
package com.evsatix.player.bean;

public class EventChangeOpen {

    private boolean isChange;

    public EventChangeOpen(boolean isChange) {
        this.isChange = isChange;
    }

    public boolean isChange() {
        return isChange;
    }


    public static final String CREATE_SUCESS = "open_change";
}
