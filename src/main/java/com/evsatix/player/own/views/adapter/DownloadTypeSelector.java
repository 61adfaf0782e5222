/*
 * Maps download tasks to two row layouts: tasks with non-empty torrent info get view type 0 and
 * the BT downloading layout, and all others get type 1 and the delete layout.
 */
package com.evsatix.player.own.views.adapter;

import com.bfmovies.R;
import com.evsatix.common.util.StringUtils;
import com.evsatix.common.adapter.recycler.AdapterConfig;
import com.evsatix.downloader.model.DownloadTask;

class DownloadTypeSelector implements AdapterConfig<DownloadTask> {
    @Override
    public int getItemViewType(DownloadTask item, int position) {
        return StringUtils.isNotEmpty((Object) item.getTorrentInfo()) ? 0 : 1;
    }

    @Override
    public int getLayoutId(int type) {
        return type == 0 ? R.layout.view_bt_download_ing_item : R.layout.view_download_delete_item;
    }

    @Override
    public boolean isEnabled(DownloadTask item, int position) {
        return true;
    }
}
