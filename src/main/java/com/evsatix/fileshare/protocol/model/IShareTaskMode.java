/*
 * Gives a read-only view of a share task's name, progress, size, id, status and size class.
 */
package com.evsatix.fileshare.protocol.model;

public interface IShareTaskMode {
    String getFileName();

    long getFinished();

    long getLength();

    String getId();

    byte getStatus();

    boolean isLargeFile();
}
