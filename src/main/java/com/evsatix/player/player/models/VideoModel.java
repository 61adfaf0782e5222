/*
 * Declares video reporting and loading. A load answers through ReportModel.ReportCallback, while
 * report reasons go to the listener registered with setListener.
 */
package com.evsatix.player.player.models;

import com.evsatix.player.base.prefs.PreferenceStore;
import com.evsatix.player.player.models.impl.ReportModel;

public interface VideoModel extends PreferenceStore {
    void reportVideo(String vid, String reason, String content);

    void loadVideo(String vid, String category, String movieType, ReportModel.ReportCallback callback);

    void setListener(ReportModel.ReportReasonsCallback reasonsCallback);
}
