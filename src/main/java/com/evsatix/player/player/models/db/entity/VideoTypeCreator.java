/*
 * Rebuilds VideoTypeEntity objects from a Parcel through their Parcel constructor and allocates
 * typed arrays, as Android's Parcelable.Creator requires.
 */
package com.evsatix.player.player.models.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class VideoTypeCreator implements Parcelable.Creator<VideoTypeEntity> {
    @Override
    public VideoTypeEntity createFromParcel(Parcel source) {
        return new VideoTypeEntity(source);
    }

    @Override
    public VideoTypeEntity[] newArray(int size) {
        return new VideoTypeEntity[size];
    }
}
