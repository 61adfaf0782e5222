/*
 * Maps each watch bean to a view type taken from its own type field and picks that row's layout.
 * It claims every item for this single config.
 */
package com.evsatix.player.resource.views.adapter;

import com.bfmovies.R;
import com.evsatix.common.adapter.recycler.AdapterConfig;
import com.evsatix.player.bean.WatchBean;

class WatchItemResolver implements AdapterConfig<WatchBean>{
    @Override
    public int getItemViewType(WatchBean bean, int position) {
        return bean.getType();
    }

    @Override
    public int getLayoutId(int viewType) {
        if (10023 == viewType) {
            return R.layout.view_watch_item;
        } else if (10024 == viewType) {
            return R.layout.view_watch_more;
        }
        // Any type other than the two handled here gets -1.
        return -1;
    }

    @Override
    public boolean isForViewType(WatchBean item, int position) {
        return true;
    }
}
