/*
 * Callbacks for a torrent file picker: replace the TorrentEntity list, report the selected count
 * and all-selected state, redraw one changed entity, and hand over all selections as an int array.
 */
package com.evsatix.player.own.views;

import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.own.models.db.entity.TorrentEntity;

import java.util.List;

public interface TorrentFileView extends BaseView {
    void changeDownLoadFileListAdapter(List<TorrentEntity> files);
    void getSelectedCountSuccess(int downNum, boolean isAllSelected);
    void selectedFileChangeUI(TorrentEntity torrentFileEntity);
    void getAllSelectedFiles(int[] all);
}
