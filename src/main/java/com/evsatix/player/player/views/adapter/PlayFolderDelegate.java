/*
 * Maps each PlayFolder to a view type equal to its kind, and each type to a layout: 1101 to the
 * folder layout and 1102 to the video layout.
 */
package com.evsatix.player.player.views.adapter;

import com.bfmovies.R;
import com.evsatix.common.adapter.recycler.AdapterConfig;
import com.evsatix.player.player.models.db.entity.PlayFolder;

class PlayFolderDelegate implements AdapterConfig<PlayFolder> {
    @Override
    public int getItemViewType(PlayFolder item, int i) {
        return item.getKind();
    }

    @Override
    public int getLayoutId(int type) {
        switch (type){
            case 1101:
                return R.layout.view_play_list_folder_item;
            case 1102:
                return R.layout.view_play_list_video_item;
            default:
                break;
        }
        // Any other kind yields -1 rather than a layout id.
        return -1;
    }

    @Override
    public boolean isForViewType(PlayFolder item, int i) {
        // Accepts every item, so this one delegate serves all rows.
        return true;
    }
}
