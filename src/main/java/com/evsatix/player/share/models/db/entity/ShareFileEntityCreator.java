/*
 * Parcelable creator that rebuilds ShareFileEntity objects from a Parcel and allocates typed
 * arrays. The two interface methods delegate to the public helpers below.
 */
package com.evsatix.player.share.models.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class ShareFileEntityCreator implements Parcelable.Creator<ShareFileEntity> {

    @Override
    public ShareFileEntity createFromParcel(Parcel in) {
        return createEntity(in);
    }

    @Override
    public ShareFileEntity[] newArray(int size) {
        return newEntityArray(size);
    }

    public ShareFileEntity createEntity(Parcel in) {
        // All field reading is left to the entity's Parcel constructor.
        return new ShareFileEntity(in);
    }

    public ShareFileEntity[] newEntityArray(int size) {
        return new ShareFileEntity[size];
    }
}
