/*
 * One playable URL of a search result, with a file id and an int quality code.
 * PlayBean.getDescTypeUri scans these entries by descType to pick SD or HD. The object is
 * Parcelable with three fields.
 */
package com.evsatix.player.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchVideoPlayBean implements Parcelable {
    private String url;
    private String destFileId;
    /**
     * Starts at 0, matching neither DESCTYPE_SD nor DESCTYPE_HD, until setDescType runs.
     */
    private int descType;

    public static final int DESCTYPE_SD = 1;
    public static final int DESCTYPE_HD = 2;

    public SearchVideoPlayBean() {
    }

    public int getDescType() {
        return descType;
    }

    public void setDescType(int descType) {
        this.descType = descType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDestFileId() {
        return destFileId;
    }

    public void setDestFileId(String destFileId) {
        this.destFileId = destFileId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(url);
        parcel.writeInt(descType);
        parcel.writeString(destFileId);
    }

    protected SearchVideoPlayBean(Parcel in) {
        url = in.readString();
        descType = in.readInt();
        destFileId = in.readString();
    }

    public static final Creator<SearchVideoPlayBean> CREATOR = new Creator<SearchVideoPlayBean>() {
        @Override
        public SearchVideoPlayBean createFromParcel(Parcel in) {
            return new SearchVideoPlayBean(in);
        }

        @Override
        public SearchVideoPlayBean[] newArray(int size) {
            return new SearchVideoPlayBean[size];
        }
    };

}
