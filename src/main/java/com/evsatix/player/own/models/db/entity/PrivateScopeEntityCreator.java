/*
 * Rebuilds PrivateScopeEntity objects from a Parcel and allocates arrays of them. The untyped
 * Creator methods forward to the typed helpers, and that is how PrivateScopeEntity.CREATOR works.
 */
package com.evsatix.player.own.models.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class PrivateScopeEntityCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return this.createEntity(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return this.createEntityArray(size);
    }

    public PrivateScopeEntity createEntity(Parcel parcel) {
        return new PrivateScopeEntity(parcel);
    }

    public PrivateScopeEntity[] createEntityArray(int size) {
        return new PrivateScopeEntity[size];
    }
}
