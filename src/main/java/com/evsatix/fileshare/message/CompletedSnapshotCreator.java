/*
 * Supplies the Parcelable.Creator that rebuilds BlackCompletedMessageSnapshot objects from a
 * Parcel and allocates arrays of them.
 */
package com.evsatix.fileshare.message;

import android.os.Parcel;
import android.os.Parcelable;

final class CompletedSnapshotCreator implements Parcelable.Creator<SmallMessageSnapshot.BlackCompletedMessageSnapshot> {
    @Override
    public SmallMessageSnapshot.BlackCompletedMessageSnapshot createFromParcel(Parcel source) {
        // Reading the fields is left to the snapshot's Parcel constructor, so that constructor
        // decides the order in which fields are read.
        return new SmallMessageSnapshot.BlackCompletedMessageSnapshot(source);
    }

    @Override
    public SmallMessageSnapshot.BlackCompletedMessageSnapshot[] newArray(int size) {
        return new SmallMessageSnapshot.BlackCompletedMessageSnapshot[size];
    }

}
