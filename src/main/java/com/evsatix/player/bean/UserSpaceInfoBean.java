/*
 * Describes a user's profile: id, name, icon, resource and follower counts, sign text and the
 * followed state. Every field, including the counts and followed, is a String, unlike the int
 * fields of UserResourceCollectionBean. Code that does arithmetic or compares with numbers must
 * parse first, and Integer.parseInt throws on null or non-numeric text.
 */
package com.evsatix.player.bean;

public class UserSpaceInfoBean {
    private String uid;
    private String userName;
    private String userIco;
    private String resourcesCount;
    private String followersCount;
    private String sign;
    private String followed;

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

    public String getResourcesCount() {
        return resourcesCount;
    }

    public void setResourcesCount(String resourcesCount) {
        this.resourcesCount = resourcesCount;
    }

    public String getFollowersCount() {
        return followersCount;
    }

    public void setFollowersCount(String followersCount) {
        this.followersCount = followersCount;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getFollowed() {
        return followed;
    }

    public void setFollowed(String followed) {
        this.followed = followed;
    }
}
