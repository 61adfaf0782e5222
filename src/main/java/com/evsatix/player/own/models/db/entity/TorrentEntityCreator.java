/*
 * Rebuilds TorrentEntity objects from a Parcel and allocates arrays of them. The untyped Creator
 * methods forward to the typed helpers behind TorrentEntity.CREATOR.
 */
package com.evsatix.player.own.models.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class TorrentEntityCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return this.createEntity(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return this.createEntityArray(size);
    }

    public TorrentEntity createEntity(Parcel parcel) {
        return new TorrentEntity(parcel);
    }

    public TorrentEntity[] createEntityArray(int size) {
        return new TorrentEntity[size];
    }
}
