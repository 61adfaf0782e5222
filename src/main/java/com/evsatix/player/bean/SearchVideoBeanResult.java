/*
 * One row of a search result list, tagged by one of the TYPE_ constants and carrying, depending on
 * the constructor, a SearchVideoBean, a text string, or neither. A PlayFolder can be attached
 * through its setter. The object is Parcelable, but only the type, bean and text go into the
 * parcel.
 */
package com.evsatix.player.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evsatix.player.player.models.db.entity.PlayFolder;

public class SearchVideoBeanResult implements Parcelable {

    /**
     * With only a type, content and searchVideoBean stay null; this suits rows that carry no
     * payload.
     */
    public SearchVideoBeanResult(int videoType) {
        this.videoType = videoType;
    }

    public SearchVideoBeanResult(int videoType, SearchVideoBean searchVideoBean) {
        this.videoType = videoType;
        this.searchVideoBean = searchVideoBean;
    }

    public SearchVideoBeanResult(int videoType, String content) {
        this.videoType = videoType;
        this.content = content;
    }

    /**
     * Values for videoType; the no-argument constructor leaves videoType at 0, which is none of
     * them.
     */
    public static final int TYPE_NETWORK = 10011;
    public static final int TYPE_LOCAL = 10012;
    public static final int TYPE_LIKE_TITLE = 10013;
    public static final int TYPE_LIKE = 10014;
    public static final int TYPE_LOCAL_NETWORK_EMPTY = 10015;
    private int videoType;
    private String content;
    private SearchVideoBean searchVideoBean;
    /**
     * Not written to the parcel, so it is null on an instance rebuilt from a Parcel.
     */
    private PlayFolder playFolder;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public SearchVideoBean getSearchVideoBean() {
        return searchVideoBean;
    }

    public void setSearchVideoBean(SearchVideoBean searchVideoBean) {
        this.searchVideoBean = searchVideoBean;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(videoType);
        parcel.writeParcelable(searchVideoBean, i);
        parcel.writeString(content);
    }

    public void setPlayFolder(PlayFolder playFolder) {
        this.playFolder = playFolder;
    }

    public PlayFolder getPlayFolder() {
        return playFolder;
    }

    public SearchVideoBeanResult() {
    }

    protected SearchVideoBeanResult(Parcel in) {
        videoType = in.readInt();
        searchVideoBean = in.readParcelable(SearchVideoBean.class.getClassLoader());
        content = in.readString();
    }

    public static final Creator<SearchVideoBeanResult> CREATOR = new Creator<SearchVideoBeanResult>() {
        @Override
        public SearchVideoBeanResult createFromParcel(Parcel in) {
            return new SearchVideoBeanResult(in);
        }

        @Override
        public SearchVideoBeanResult[] newArray(int size) {
            return new SearchVideoBeanResult[size];
        }
    };


}
