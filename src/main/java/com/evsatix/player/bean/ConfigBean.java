/*
 * Holds configuration values read from the server: a display flag, share URLs for videos and for
 * the app, and a review status number.
 */
package com.evsatix.player.bean;

public class ConfigBean {
    /**
     * 足迹列表是否显示  Y 显示  N 不显示
     */
    private String hotUserCollectFlag;
    /**
     * hotUserCollectFlag is compared with these two values; any other string, null included,
     * matches neither.
     */
    public static String BECOME_HOT_USER_VIEW_SHOW = "Y";
    public static String BECOME_HOT_USER_VIEW_HIDE = "N";
    /**
     * 视频分享地址
     */
    private String videoShareUrl;
    /**
     * app分享地址
     */
    private String appShareUrl;

    /**
     * 评审 状态值
     */
    private int reviewStatus;

    public String getHotUserCollectFlag() {
        return hotUserCollectFlag;
    }

    public void setHotUserCollectFlag(String hotUserCollectFlag) {
        this.hotUserCollectFlag = hotUserCollectFlag;
    }

    public String getVideoShareUrl() {
        return videoShareUrl;
    }

    public void setVideoShareUrl(String videoShareUrl) {
        this.videoShareUrl = videoShareUrl;
    }

    public String getAppShareUrl() {
        return appShareUrl;
    }

    public void setAppShareUrl(String appShareUrl) {
        this.appShareUrl = appShareUrl;
    }

    /**
     * Returns 0 when the value was never set, since int fields start at zero.
     */
    public int getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }
}
