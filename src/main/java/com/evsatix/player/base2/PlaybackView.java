/*
 * View contract, extending BaseView, that shows a task record together with its torrent entity and
 * is told when a link has been created.
 */
package com.evsatix.player.base2;

import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.own.models.db.entity.TaskInfoEntity;
import com.evsatix.player.own.models.db.entity.TorrentTaskEntity;

public interface PlaybackView extends BaseView {
    void showRecord(TaskInfoEntity info, TorrentTaskEntity entity);
    void onLinkCreated();
}
