/*
 * Rebuilds ShareMusicItem objects from a Parcel for the Android Parcelable machinery:
 * createFromParcel hands the parcel to createItem, which calls the item's protected Parcel
 * constructor, and newArray hands off to createItemArray, which returns an all-null array.
 */
package com.evsatix.player.share.models.sharefilesscan.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class ShareMusicItemCreator implements Parcelable.Creator<ShareMusicItem> {
    @Override
    public ShareMusicItem createFromParcel(Parcel source) {
        return createItem(source);
    }

    public ShareMusicItem createItem(Parcel source) {
        return new ShareMusicItem(source);
    }

    @Override
    public ShareMusicItem[] newArray(int size) {
        return createItemArray(size);
    }

    public ShareMusicItem[] createItemArray(int size) {
        return new ShareMusicItem[size];
    }
}
