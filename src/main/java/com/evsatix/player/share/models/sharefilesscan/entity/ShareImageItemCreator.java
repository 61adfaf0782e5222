/*
 * Rebuilds ShareImageItem objects from a Parcel for the Android Parcelable machinery:
 * createFromParcel hands the parcel to createItem, which calls the item's protected Parcel
 * constructor, and newArray hands off to createItemArray, which returns an all-null array.
 */
package com.evsatix.player.share.models.sharefilesscan.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class ShareImageItemCreator implements Parcelable.Creator<ShareImageItem> {
    @Override
    public ShareImageItem createFromParcel(Parcel source) {
        return createItem(source);
    }

    public ShareImageItem createItem(Parcel source) {
        return new ShareImageItem(source);
    }

    @Override
    public ShareImageItem[] newArray(int size) {
        return createItemArray(size);
    }

    public ShareImageItem[] createItemArray(int size) {
        return new ShareImageItem[size];
    }
}
