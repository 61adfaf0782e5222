/*
 * Passes a tap on a hot-keyword row to the adapter's listener, with the index captured at bind
 * time and the bean now at that index; nothing happens without a listener.
 */
package com.evsatix.player.player.views.adapter;

import android.view.View;

class SearchHotClickListener implements View.OnClickListener{
    final SearchHotAdapter adapter;
    final int position;

    SearchHotClickListener(SearchHotAdapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null){
            adapter.listener.onHotItemClick(position, adapter.hotList.get(position));
        }
    }
}
