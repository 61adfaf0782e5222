/*
 * Carries a refresh flag and a PlayFolder, both fixed at construction, plus the
 * UPDATE_NORMAL_PLAY_FOLDER_TIME string constant.
 */
package com.evsatix.player.bean;

import com.evsatix.player.player.models.db.entity.PlayFolder;

public class EventPlayFolderPlayTime {

    private boolean isRefresh;

    public EventPlayFolderPlayTime(boolean isRefresh, PlayFolder playFolder) {
        this.isRefresh = isRefresh;
        videoDirectory =  playFolder;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    /**
     * Returns the folder given to the constructor; the class matches EventNormalPlayTime field for
     * field and differs only in type and constant.
     */
    public PlayFolder getVideoDirectory() {
        return videoDirectory;
    }

    private PlayFolder videoDirectory;

    public static final String UPDATE_NORMAL_PLAY_FOLDER_TIME = "update_normal_play_folder_time";
}
