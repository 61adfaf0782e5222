/*
 * Describes one followed user within a list response, including counts, follow state, signature,
 * thumbnails and avatar. Each field is private with a plain getter and setter and no checks.
 * FolloweredUsersBeanResult holds a list of these.
 */
package com.evsatix.player.bean;

import java.util.List;

public class FolloweredUsersBean {
    /**
     * 关注者ID
     */
    private String followerId;

    /**
     * 关注者用户名
     */
    private String followerUserName;

    /**
     * 关注数
     */
    private int followersCount;

    /**
     * 资源数
     */
    private int resourcesCount;

    /**
     * 是否关注用户   0未关注  1已关注
     */
    private int followed;

    /**
     * 用户签名
     */
    private String sign;

    /**
     * 缩略图集合
     */
    private List<HotUserThumbnailBean> imgUrls;

    /**
     * 用户头像
     */
    private String userIco;

    public String getFollowerId() {
        return followerId;
    }

    public void setFollowerId(String followerId) {
        this.followerId = followerId;
    }

    public String getFollowerUserName() {
        return followerUserName;
    }

    public void setFollowerUserName(String followerUserName) {
        this.followerUserName = followerUserName;
    }

    /**
     * The counts start at 0 when never set.
     */
    public int getFollowersCount() {
        return followersCount;
    }

    public void setFollowersCount(int followersCount) {
        this.followersCount = followersCount;
    }

    public int getResourcesCount() {
        return resourcesCount;
    }

    public void setResourcesCount(int resourcesCount) {
        this.resourcesCount = resourcesCount;
    }

    /**
     * Holds 0 or 1 as described on the field; no range check is made here, so any other int passes
     * through unchanged.
     */
    public int getFollowed() {
        return followed;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Returns the stored list reference, which is null until set.
     */
    public List<HotUserThumbnailBean> getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(List<HotUserThumbnailBean> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public String getUserIco() {
        return userIco;
    }

    public void setUserIco(String userIco) {
        this.userIco = userIco;
    }
}
