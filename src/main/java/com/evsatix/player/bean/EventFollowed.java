/*
 * Carries a user ID and a result follow status number, each with a setter, plus the FOLLOWED
 * string constant.
 */
package com.evsatix.player.bean;

public class EventFollowed {
    private String userId;
    private int resultFollowStatus;

    /**
     * Neither value is checked; a null userId or any int status is stored as given.
     */
    public EventFollowed(String userId, int resultFollowStatus) {
        this.userId = userId;
        this.resultFollowStatus = resultFollowStatus;
    }

    public int getResultFollowStatus() {
        return resultFollowStatus;
    }

    public void setResultFollowStatus(int resultFollowStatus) {
        this.resultFollowStatus = resultFollowStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public static final String FOLLOWED = "followed";
}
