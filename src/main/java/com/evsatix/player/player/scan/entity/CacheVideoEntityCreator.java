/*
 * Rebuilds cached video entities from a Parcel for Android's Parcelable mechanism; both Creator
 * methods hand off to public helpers that do the work.
 */
package com.evsatix.player.player.scan.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 视频信息的构件器
 *
 */
final class CacheVideoEntityCreator implements Parcelable.Creator<CacheVideoEntity> {
    @Override
    public CacheVideoEntity createFromParcel(Parcel source) {
        return createEntity(source);
    }

    @Override
    public CacheVideoEntity[] newArray(int size) {
        return createArray(size);
    }

    public CacheVideoEntity createEntity(Parcel source) {
        // Parsing lives in the entity's Parcel constructor, which must read fields in the same
        // order the entity writes them.
        return new CacheVideoEntity(source);
    }

    public CacheVideoEntity[] createArray(int size) {
        // The array's elements start as null; the Parcel machinery fills them.
        return new CacheVideoEntity[size];
    }
}
