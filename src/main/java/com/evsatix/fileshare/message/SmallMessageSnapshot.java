/*
 * Snapshot type used by both event factories. Its nested completed form fixes the status at -3,
 * sets current bytes to the total, carries no throwable, and writes only id and total to a Parcel.
 */
package com.evsatix.fileshare.message;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Snapshots of transfer tasks; a completed one carries only its size and can cross a Parcel.
 */
public class SmallMessageSnapshot extends MessageSnapshot {

    public SmallMessageSnapshot(String id, byte status, long currentBytes, long totalBytes, Throwable throwable) {
        super(id, status, currentBytes, totalBytes, throwable);
    }

    public static class BlackCompletedMessageSnapshot extends SmallMessageSnapshot implements Parcelable {
        public static final Creator<BlackCompletedMessageSnapshot> CREATOR = new CompletedSnapshotCreator();

        public BlackCompletedMessageSnapshot(String id, long totalBytes) {
            // A total of 2048 gives a snapshot with 2048 of 2048 bytes done and a null throwable.
            super(id, (byte) -3, totalBytes, totalBytes, null);
        }

        /**
         * Reads a string and then a long, the same order writeToParcel writes them; changing one
         * order without the other garbles the result.
         */
        BlackCompletedMessageSnapshot(Parcel source) {
            this(source.readString(), source.readLong());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeLong(totalBytes);
        }
    }
}
