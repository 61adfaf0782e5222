/*
 * A read-only view of a video: its path and its file name.
 */
package com.evsatix.player.base.data.db.entity;

public interface VideoItem {
    String getPath();

    String getFileName();
}
