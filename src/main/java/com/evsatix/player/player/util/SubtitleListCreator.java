/*
 * Parcelable creator for SubtitleList. createFromParcel rebuilds one through SubtitleList's Parcel
 * constructor, and newArray returns an array of the requested size with every slot null.
 */
package com.evsatix.player.player.util;

import android.os.Parcel;
import android.os.Parcelable;

final class SubtitleListCreator implements Parcelable.Creator {
    SubtitleListCreator() {

    }

    @Override

    public Object createFromParcel(Parcel source) {
        return newSubtitleList(source);
    }

    public SubtitleList newSubtitleList(Parcel source) {
        return new SubtitleList(source);
    }

    @Override

    public Object[] newArray(int size) {
        return newSubtitleArray(size);
    }

    public SubtitleList[] newSubtitleArray(int size) {
        return new SubtitleList[size];
    }
}
