/*
 * Rebuilds PlayHistoryEntity from a Parcel through its protected Parcel constructor and allocates
 * typed arrays; PlayHistoryEntity.CREATOR exposes this creator to Android.
 */
package com.evsatix.player.player.models.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class PlayHistoryCreator implements Parcelable.Creator<PlayHistoryEntity> {
    @Override
    public PlayHistoryEntity createFromParcel(Parcel source) {
        return new PlayHistoryEntity(source);
    }

    @Override
    public PlayHistoryEntity[] newArray(int size) {
        return new PlayHistoryEntity[size];
    }
}
