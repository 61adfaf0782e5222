/*
 * Carries a refresh flag and a PlayFolder set once in the constructor, plus the
 * UPDATE_PRIVATE_PLAY_TIME string constant.
 */
package com.evsatix.player.bean;

import com.evsatix.player.player.models.db.entity.PlayFolder;

public class EventPrivatePlayTime {

    private boolean isRefresh;

    public EventPrivatePlayTime(boolean isRefresh, PlayFolder playFolder) {
        this.isRefresh = isRefresh;
        this.playFolder = playFolder;
    }

    /**
     * Unlike the two similar play-time events, the getter here is named getPlayFolder.
     */
    public PlayFolder getPlayFolder() {
        return playFolder;
    }

    private PlayFolder playFolder;

    public boolean isRefresh() {
        return isRefresh;
    }

    public static final String UPDATE_PRIVATE_PLAY_TIME = "update_private_play_time";
}
