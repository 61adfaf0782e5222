/*
 * Carries a refresh flag and a list of PlayFolder entries, both fixed at construction, plus the
 * CHANGE string constant.
 */
package com.evsatix.player.bean;

import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

public class EventScaned {
    private boolean isRefresh;
    private List<PlayFolder> videoModels;
    public static final String  CHANGE= "change";

    public EventScaned(boolean isRefresh, List<PlayFolder> videoModels) {
        this.isRefresh = isRefresh;
        this.videoModels = videoModels;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    /**
     * Returns the list reference given to the constructor, so changes to it are shared with the
     * code that built the event.
     */
    public List<PlayFolder> getVideoModels() {
        return videoModels;
    }
}
