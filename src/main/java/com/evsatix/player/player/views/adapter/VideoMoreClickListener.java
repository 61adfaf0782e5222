/*
 * Handles a tap on a video row's more icon in PlayFolderAdapter2. It sends the video entry, its
 * position and the icon's on-screen location and size to the adapter's video listener.
 */
package com.evsatix.player.player.views.adapter;

import android.view.View;

class VideoMoreClickListener implements View.OnClickListener {
    final PlayFolderAdapter2 adapter;
    final PlayFolderAdapter2.VideoViewHolder holder;
    final int position;

    VideoMoreClickListener(PlayFolderAdapter2 adapter, PlayFolderAdapter2.VideoViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.videoListener != null) {
            int[] loc = new int[2];
            // getLocationOnScreen fills loc with the icon's top-left x and y in screen pixels.
            holder.more.getLocationOnScreen(loc);
            adapter.videoListener.onVideoLongClick(adapter.videos.get(position), position, loc[0], loc[1], holder.more.getHeight(),holder.more.getWidth());
        }
    }
}
