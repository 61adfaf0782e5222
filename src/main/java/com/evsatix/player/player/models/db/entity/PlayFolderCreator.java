/*
 * Rebuilds PlayFolder objects from a Parcel through its Parcel constructor and allocates typed
 * arrays for Android unmarshalling.
 */
package com.evsatix.player.player.models.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class PlayFolderCreator implements Parcelable.Creator<PlayFolder> {
    @Override
    public PlayFolder createFromParcel(Parcel source) {
        return new PlayFolder(source);
    }

    @Override
    public PlayFolder[] newArray(int size) {
        return new PlayFolder[size];
    }
}
