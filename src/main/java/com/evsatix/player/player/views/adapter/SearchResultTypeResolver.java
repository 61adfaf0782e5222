/*
 * Chooses each search result's view type and layout: index 0 always gets type 1003 and other items
 * their own type, while 1003 and 1004 map to result layouts and anything else to the ad layout.
 */
package com.evsatix.player.player.views.adapter;

import com.bfmovies.R;
import com.evsatix.common.adapter.recycler.AdapterConfig;
import com.evsatix.player.bean.SearchVideoWrapBean;

class SearchResultTypeResolver implements AdapterConfig<SearchVideoWrapBean> {

    @Override
    public int getItemViewType(SearchVideoWrapBean item, int position) {
        if (position == 0){
            return 1003;
        }
        return item.getType();
    }

    @Override
    public int getLayoutRes(int viewType) {
        return viewType == 1003 ? R.layout.adapter_search_result_top :
                viewType == 1004 ? R.layout.adapter_search_result:
                            R.layout.view_ad_layout_item;

    }

    @Override
    public boolean isFullSpan(SearchVideoWrapBean item, int position) {
        // Span uses the item's own type, not the index-0 override.
        return item.getType() == 1003 ||
                item.getType() == 1005 || item.getType() == 1004;
    }
}
