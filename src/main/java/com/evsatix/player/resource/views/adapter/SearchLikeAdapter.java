/*
 * Recycler adapter that shows a list of suggestion strings, one text row per item, in the
 * search-like item layout.
 */
package com.evsatix.player.resource.views.adapter;

import android.content.Context;

import com.bfmovies.R;
import com.evsatix.common.adapter.recycler.BaseRecyclerAdapter;
import com.evsatix.common.adapter.recycler.ViewHolder;

import java.util.List;

public class SearchLikeAdapter extends BaseRecyclerAdapter<String> {
    public SearchLikeAdapter(Context context, List<String> datas) {
        super(context, R.layout.view_search_like_item, datas);
    }

    @Override
    protected void convert(int position, ViewHolder holder, String data) {
        // Each string is written as it is into the row's name text. Holders are reused, so nothing
        // else in the row needs resetting.
        holder.setText(R.id.tv_like_name,data);
    }
}
