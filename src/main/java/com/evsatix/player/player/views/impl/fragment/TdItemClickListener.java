/*
 * Item-click handler for the search-video list in TdVideoFragment. It opens detailHud for the
 * clicked file with a TdSearchListener to handle its actions, then fills in the file name and
 * formatted duration.
 */
package com.evsatix.player.player.views.impl.fragment;

import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.player.views.adapter.SearchVideoAdapter;
import com.evsatix.player.utils.TimeUtils;

class TdItemClickListener implements SearchVideoAdapter.VideoItemListener {
    final TdVideoFragment fragment;

    TdItemClickListener(TdVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVideoClick(int position, SearchVideoBean item) {
        fragment.detailHud.show(item.getFileId(), 3, SearchVideoBean.LOCATION_3D, new TdSearchListener(this));
        fragment.detailHud.getFilenameTv().setText(item.getFileName());
        // The 1024L literal widens the product to long before formatting, so the multiplication
        // cannot overflow int.
        fragment.detailHud.getDuringTv().setText(TimeUtils.formatDuration(item.getDuration() * 1024L));
    }
}
