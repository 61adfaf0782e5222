/*
 * Describes one user in a resource collection list: id, name, icon, sign text, and counts of
 * resources and followers. Unlike UserSpaceInfoBean, which holds the same kind of values as
 * Strings, the counts and the followed flag here are ints, so no string parsing is needed before
 * arithmetic or comparison.
 */
package com.evsatix.player.bean;

public class UserResourceCollectionBean {
    private String uid;
    private String userName;
    private String userIco;
    private String sign;
    private int resourcesCount;
    private int followersCount;
    /**
     * An int and not a boolean, so callers compare it with numeric values.
     */
    private int followed;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIco() {
        return userIco;
    }

    public void setUserIco(String userIco) {
        this.userIco = userIco;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getResourcesCount() {
        return resourcesCount;
    }

    public void setResourcesCount(int resourcesCount) {
        this.resourcesCount = resourcesCount;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public void setFollowersCount(int followersCount) {
        this.followersCount = followersCount;
    }

    public int getFollowed() {
        return followed;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }
}
