/*
 * Tells SelectableFolderAdapter which layout each row uses: a folder's kind serves directly as its
 * view type, and that kind is then mapped to a layout id.
 */
package com.evsatix.player.share.views.adapters;

import com.bfmovies.R;
import com.evsatix.common.adapter.recycler.AdapterConfig;
import com.evsatix.player.player.models.db.entity.PlayFolder;

/**
 * Maps a folder's kind to its view type and layout for SelectableFolderAdapter.
 */
class FolderTypeDelegate implements AdapterConfig<PlayFolder> {

    @Override
    public int getLayoutResId(int i) {
        // Only kinds 11003, 1101 and 1102 have layouts; any other kind gets -1.
        switch (i) {
            case 11003:
                return R.layout.view_share_video_personal_item;
            case 1101:
                return R.layout.view_share_video_folder_item;
            case 1102:
                return R.layout.view_share_video_item;
            default:
                return -1;
        }
    }

    @Override
    public int getItemViewType(PlayFolder t, int i) {
        return t.getKind();
    }

    @Override
    public boolean isForViewType(PlayFolder t, int i) {
        // Every folder is accepted, so this single delegate handles every row.
        return true;
    }

}
