/*
 * Maps each PlayFolder to a view type equal to its kind, and maps kinds 1101 and 1102 to the
 * folder and video row layouts.
 */
package com.evsatix.player.share.views.adapters;

import com.bfmovies.R;
import com.evsatix.common.adapter.recycler.AdapterConfig;
import com.evsatix.player.player.models.db.entity.PlayFolder;

class PrivateVideoTypeSupport implements AdapterConfig<PlayFolder> {

    @Override
    public int getItemViewType(PlayFolder o, int position) {
        return o.getKind();
    }

    @Override
    public boolean isForViewType(PlayFolder item, int position) {
        // Every item is accepted, so the kind alone decides the layout.
        return true;
    }

    @Override
    public int getLayoutId(int viewType) {
        if (viewType == 1101) {
            return R.layout.view_layout_share_private_video_folder_item;
        } else if (viewType == 1102) {
            return R.layout.view_layout_share_private_video_video_item;
        }
        // Any kind other than 1101 or 1102 gets -1 instead of a layout id.
        return -1;
    }
}
