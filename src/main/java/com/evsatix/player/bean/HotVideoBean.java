/*
 * Models one item of a video feed, which may be an activity web page, an activity video, a
 * recommended video or an advert. dataType says which: 1 to 3 per the DATATYPE constants, or
 * TYPE_ADVERT. Video, uploader and promotion fields are filled through setters, while the
 * two-argument constructor sets only dataType and advertBean. Static constants give the values
 * expected in dataType, videoType and isFollowed.
 */
package com.evsatix.player.bean;

public class HotVideoBean {

    /**
     * Set to "hotVideo" by the static initializer below when the class is first loaded.
     */
    public static String HOTVIDEO;

    /**
     * Lies past the three DATATYPE values, so an advert item can share the dataType field without
     * clashing with them.
     */
    public final static int TYPE_ADVERT = 4;


    static {
        HOTVIDEO = "hotVideo";
    }

    /**
     * 数据类型：活动网页、活动视频、推荐视频
     */
    public static int DATATYPE_ACVITITY_WEB = 1;
    public static int DATATYPE_ACVITITY_VIDEO = 2;
    public static int DATATYPE_HOT_VIDEO = 3;
    /**
     * 返回的数据类型
     */
    private int dataType;
    /**
     * Null unless passed to the two-argument constructor or to setAdvertBean.
     */
    private AdvertBean advertBean;


    /**
     * 上传资源数量
     */
    private int userVideoCount;

    /**
     * 视频类型 ： 最热视频 / 最新视频
     */
    public static String VIDEO_TYPE_HOT = "hot";
    /**
     * videoType holds one of these two values as a plain string, but the field itself accepts any
     * string.
     */
    public static String VIDEO_TYPE_NEW = "new";
    private String videoType;

    /**
     * 视频ID
     */
    private String videoId;

    /**
     * isFollowed holds one of these two values and, as an int field, starts at 0, equal to FOLLOW.
     */
    public static int FOLLOW = 0;
    public static int FOLLOWED = 1;
    private int isFollowed;

    private String pmtContent;
    /**
     * 推荐视频的活动图片
     */
    private String pmtImgUrl;

    public String getVideoIconUrl() {
        return videoIconUrl;
    }

    public void setVideoIconUrl(String videoIconUrl) {
        this.videoIconUrl = videoIconUrl;
    }

    /**
     * Duration is a long whose unit this class does not fix; it starts at 0.
     */
    public long getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    /**
     * Size is kept as a string rather than a number, so it is passed on exactly as it was set.
     */
    public String getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    /**
     * 视频图标地址
     */
    private String videoIconUrl;

    private String userName;

    private String userId;

    private String userIcon;

    /**
     * 视频时长
     */
    private long videoDuration;

    /**
     * 视频名字
     */
    private String videoName;

    /**
     * 视频大小
     */
    private String  videoSize ;

    public int getUserVideoCount() {
        return userVideoCount;
    }

    public void setUserVideoCount(int userVideoCount) {
        this.userVideoCount = userVideoCount;
    }

    public int getIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPmtImgUrl() {
        return pmtImgUrl;
    }

    public void setPmtImgUrl(String pmtImgUrl) {
        this.pmtImgUrl = pmtImgUrl;
    }

    public String getPmtContent() {
        return pmtContent;
    }

    public void setPmtContent(String pmtContent) {
        this.pmtContent = pmtContent;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getPmtUrl() {
        return pmtUrl;
    }

    public void setPmtUrl(String pmtUrl) {
        this.pmtUrl = pmtUrl;
    }

    /**
     * 推荐视频的活动链接
     */
    private String pmtUrl;

    /**
     * Leaves dataType at 0, which matches none of the type constants until setDataType is called.
     */
    public HotVideoBean() {
    }

    /**
     * Sets only dataType and advertBean; every video, user and promotion field stays null or 0.
     */
    public HotVideoBean(int dataType, AdvertBean advertBean) {
        this.dataType = dataType;
        this.advertBean = advertBean;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }


    public AdvertBean getAdvertBean() {
        return advertBean;
    }

    public void setAdvertBean(AdvertBean advertBean) {
        this.advertBean = advertBean;
    }

    @Override
    public String toString() {
        // Lists every instance field except advertBean, with strings in single quotes and null
        // values printed as null.
        return "HotVideoBean{" + "dataType=" + dataType + ", pmtImgUrl='" + pmtImgUrl + '\'' + ", pmtContent='" + pmtContent + '\'' + ", pmtUrl='" + pmtUrl + '\'' + ", videoIconUrl='" + videoIconUrl + '\'' + ", videoDuration=" + videoDuration + ", videoName='" + videoName + '\'' + ", videoSize='" + videoSize + '\'' + ", userName='" + userName + '\'' + ", userId='" + userId + '\'' + ", userIcon='" + userIcon + '\'' + ", videoType='" + videoType + '\'' + ", videoId='" + videoId + '\'' + ", isFollowed=" + isFollowed + ", " + "userVideoCount=" + userVideoCount + '}';
    }
}
