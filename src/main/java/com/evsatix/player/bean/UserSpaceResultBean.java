package com.evsatix.player.bean;

import java.util.List;

/**
 * Reports the outcome of a user-space load in one of two forms: a success flag with its list of
 * entries, or an error code with a flag. There are no setters, so each instance keeps the form it
 * was built with.
 */
public class UserSpaceResultBean {
    private boolean righted;
    private int errorCode;
    private List<UserSpaceBean> userSpaceBeens;

    /**
     * errorCode stays 0 when this constructor is used.
     */
    public UserSpaceResultBean(boolean righted, List<UserSpaceBean> userSpaceBeens) {
        this.righted = righted;
        this.userSpaceBeens = userSpaceBeens;
    }

    /**
     * The list stays null when this constructor is used, so callers must check isRighted or null
     * before iterating.
     */
    public UserSpaceResultBean(int errorCode, boolean righted) {
        this.errorCode = errorCode;
        this.righted = righted;
    }

    public boolean isRighted() {
        return righted;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public List<UserSpaceBean> getUserSpaceBeens() {
        return userSpaceBeens;
    }
}
