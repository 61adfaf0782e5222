/*
 * Reports a tap on a search-result row to the adapter's listener, if set. The position and bean
 * passed on are the ones captured when the row was bound.
 */
package com.evsatix.player.player.views.adapter;

import android.view.View;

import com.evsatix.player.bean.SearchVideoBean;

class VideoItemClickListener implements View.OnClickListener {
    final SearchVideoAdapter adapter;

    final int position;
    final SearchVideoBean bean;

    VideoItemClickListener(SearchVideoAdapter searchVideoAdapter, int position, SearchVideoBean bean) {
        this.adapter = searchVideoAdapter;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onVideoClick(position, bean);
        }
    }
}
