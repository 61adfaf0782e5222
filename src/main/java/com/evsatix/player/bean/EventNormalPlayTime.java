/*
 * Carries a refresh flag and one PlayFolder, both fixed at construction, plus the
 * UPDATE_NORMAL_PLAY_TIME string constant.
 */
package com.evsatix.player.bean;

import com.evsatix.player.player.models.db.entity.PlayFolder;

public class EventNormalPlayTime {

    private boolean isRefresh;

    public EventNormalPlayTime(boolean isRefresh, PlayFolder playFolder) {
        this.isRefresh = isRefresh;
        this.videoDirectory = playFolder;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    /**
     * Returns the PlayFolder passed to the constructor, stored under the name videoDirectory.
     */
    public PlayFolder getVideoDirectory() {
        return videoDirectory;
    }

    private PlayFolder videoDirectory;

    public static final String UPDATE_NORMAL_PLAY_TIME = "update_normal_play_time";
}
