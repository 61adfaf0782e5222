/*
 * Reports a receive outcome as a success flag plus the UI-refresh flag. Both come from the only
 * constructor, so there is no empty form.
 */
package com.evsatix.player.bean;

public class ReceivedBean {
    private boolean success;

    public ReceivedBean(boolean success, boolean canRefreshUi) {
        this.success = success;
        this.canRefreshUi = canRefreshUi;
    }

    //是否可以刷新ui
    private boolean canRefreshUi;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isCanRefreshUi() {
        return canRefreshUi;
    }

    public void setCanRefreshUi(boolean canRefreshUi) {
        this.canRefreshUi = canRefreshUi;
    }
}
