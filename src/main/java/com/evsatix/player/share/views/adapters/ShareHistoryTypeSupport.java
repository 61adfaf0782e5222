/*
 * Maps each history result to a view type equal to its type, and picks the date header layout for
 * type 1001.
 */
package com.evsatix.player.share.views.adapters;

import com.bfmovies.R;
import com.evsatix.common.adapter.recycler.AdapterConfig;
import com.evsatix.player.bean.ShareHistroyResult;

class ShareHistoryTypeSupport implements AdapterConfig<ShareHistroyResult>
{

    @Override
    public int getItemViewType(ShareHistroyResult o, int position) {
        return o.getType();
    }

    @Override
    public boolean isForViewType(ShareHistroyResult item, int position)
    {
        return true;
    }

    @Override
    public int getLayoutId(int viewType)
    {
        // Every type other than 1001 uses the file row layout, so no type is left without a
        // layout.
        return viewType == 1001 ? R.layout.view_send_histroy_time_item : R.layout.view_send_history_item;
    }
}
