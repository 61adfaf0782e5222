/*
 * Carries what the player screen needs to start playback: a type constant for where the video
 * comes from, a source constant for the entry point, and the payload that type uses (folder, URI,
 * search result or history entry). Each constructor fills only its own payload and leaves the
 * others null. The object passes between components as a Parcelable, so writeToParcel and the
 * Parcel constructor must stay in the same field order. getDescTypeUri picks the play URL of one
 * quality from a search result.
 */
package com.evsatix.player.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.models.db.entity.PlayHistoryEntity;

public class PlayBean implements Parcelable {

    public PlayBean(int type, int source, PlayFolder videoDirectory) {
        this.type = type;
        this.source = source;
        this.videoDirectory = videoDirectory;
        // The folder and URI constructors default the quality to SD, while the search and history
        // constructors leave descType at 0, which matches neither SD nor HD.
        this.descType = SearchVideoPlayBean.DESCTYPE_SD;
    }

    public PlayBean(int type, Uri uri) {
        this.type = type;
        this.uri = uri;
        this.descType = SearchVideoPlayBean.DESCTYPE_SD;
    }

    public PlayBean(int type, SearchVideoBean searchVideoBean) {
        this.type = type;
        this.searchVideoBean = searchVideoBean;
    }

    public PlayBean(int type, PlayFolder videoDirectory) {
        this.type = type;
        this.videoDirectory = videoDirectory;
        this.descType = SearchVideoPlayBean.DESCTYPE_SD;
    }

    public PlayBean(int type,PlayHistoryEntity historyBean) {
        this.type = type;
        this.historyBean = historyBean;
    }

    /**
     * 标识从哪个入口进入到播放页
     */

    // 播放列表
    public static final int SOURCE_PLAYLIST = 11101;

    // 播放列表的播放文件夹
    public static final int SOURCE_PLAYLIST_PLAY_FOLDER = 11102;

    /**
     * 标识视频来源
     */

    // 线上
    public static final int TYPE_PLAYLIST = 10112;

    // 搜索
    public static final int TYPE_SEARCH = 10113;

    // 本地创建
    public static final int TYPE_PRIVATE = 10114;

    // 接收
    public static final int TYPE_RECEIVED = 10115;

    // 本地
    public static final int TYPE_LOCAL = 10116;

    // 通过URI打开
    public static final int TYPE_URI = 10117;

    // 线上视频的下载
    public static final int TYPE_DOWNLOAD = 10118;

    // 最近播放
    public static final int TYPE_HISTORY = 10119;

    /**
     * Set only through setShareId; it travels as the last field of the parcel.
     */
    private String shareId;

    /**
     * Quality code compared against SearchVideoPlayBean.DESCTYPE_SD and DESCTYPE_HD.
     */
    public int descType;

    /**
     * 标识播放源的类型
     */
    public int type;

    public PlayHistoryEntity historyBean;

    public SearchVideoBean searchVideoBean;

    public PlayFolder videoDirectory;

    /**
     * Stays SOURCE_PLAYLIST unless the three-argument constructor or setSource changes it.
     */
    public int source = SOURCE_PLAYLIST;

    public Uri uri;

    /**
     * Reads in exactly the order writeToParcel writes: type, source, folder, search bean, URI,
     * descType, history entry, share id. Changing one side without the other makes every later
     * field read the wrong data.
     */
    protected PlayBean(Parcel in) {
        type = in.readInt();
        source = in.readInt();
        videoDirectory = in.readParcelable(PlayFolder.class.getClassLoader());
        searchVideoBean = in.readParcelable(SearchVideoBean.class.getClassLoader());
        uri = in.readParcelable(Uri.class.getClassLoader());
        descType = in.readInt();
        historyBean = in.readParcelable(PlayHistoryEntity.class.getClassLoader());
        shareId = in.readString();

    }

    public static final Creator<PlayBean> CREATOR = new Creator<PlayBean>() {
        @Override
        public PlayBean createFromParcel(Parcel in) {
            return new PlayBean(in);
        }

        @Override
        public PlayBean[] newArray(int size) {
            return new PlayBean[size];
        }
    };

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    /**
     * Returns the URL of the first play entry whose descType equals desc. For example, desc 2 over
     * entries typed 1 then 2 returns the second URL. Any desc other than SD or HD, or no matching
     * entry, gives null. searchVideoBean must not be null, nor the list its getPlayUrl returns.
     */
    public static String getDescTypeUri(int desc, SearchVideoBean searchVideoBean) {
        if (desc == SearchVideoPlayBean.DESCTYPE_SD || desc == SearchVideoPlayBean.DESCTYPE_HD) {
            for (int i = 0; i < searchVideoBean.getPlayUrl().size(); i++) {
                if (searchVideoBean.getPlayUrl().get(i).getDescType() == desc) {
                    return searchVideoBean.getPlayUrl().get(i).getUrl();
                }
            }
        }
        return null;
    }

    public SearchVideoBean getSearchVideoBean() {
        return searchVideoBean;
    }

    public void setSearchVideoBean(SearchVideoBean searchVideoBean) {
        this.searchVideoBean = searchVideoBean;
    }

    public int getDescType() {
        return descType;
    }

    public void setDescType(int descType) {
        this.descType = descType;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public PlayFolder getVideoDirectory() {
        return videoDirectory;
    }

    public void setVideoDirectory(PlayFolder videoDirectory) {
        this.videoDirectory = videoDirectory;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(type);
        parcel.writeInt(source);
        parcel.writeParcelable(videoDirectory, i);
        parcel.writeParcelable(searchVideoBean, i);
        parcel.writeParcelable(uri, i);
        parcel.writeInt(descType);
        parcel.writeParcelable(historyBean, i);
        parcel.writeString(shareId);
    }
}
