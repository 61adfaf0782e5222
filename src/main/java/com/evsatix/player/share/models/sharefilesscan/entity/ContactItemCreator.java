/*
 * Rebuilds ShareContactItem objects from a Parcel for the Android Parcelable machinery:
 * createFromParcel hands the parcel to createItem, which calls the item's Parcel constructor, and
 * newArray hands off to createItemArray, which returns an all-null array.
 */
package com.evsatix.player.share.models.sharefilesscan.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class ContactItemCreator implements Parcelable.Creator<ShareContactItem> {
    @Override
    public ShareContactItem createFromParcel(Parcel source) {
        return createItem(source);
    }

    public ShareContactItem createItem(Parcel source) {
        return new ShareContactItem(source);
    }

    @Override
    public ShareContactItem[] newArray(int size) {
        return createItemArray(size);
    }

    public ShareContactItem[] createItemArray(int size) {
        return new ShareContactItem[size];
    }
}
