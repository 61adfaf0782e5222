/*
 * Handles a tap on a row's more button by sending the folder and position through the same
 * onFolderLongClick callback used for long presses, plus the button's screen placement.
 */
package com.evsatix.player.player.views.adapter;

import android.view.View;

class MoreClickListener implements View.OnClickListener {
    final VideoFolderAdapter adapter;
    final VideoFolderAdapter.VideoViewHolder holder;
    final int position;

    MoreClickListener(VideoFolderAdapter adapter, VideoFolderAdapter.VideoViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            int[] loc = new int[2];
            // loc receives the button's left and top in screen pixels; height goes before width to
            // match the callback's parameter order.
            holder.moreView.getLocationOnScreen(loc);
            adapter.listener.onFolderLongClick(adapter.folders.get(position), position, loc[0], loc[1], holder.moreView.getHeight(), holder.moreView.getWidth());
        }
    }
}
