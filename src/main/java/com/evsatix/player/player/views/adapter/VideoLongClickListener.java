/*
 * Reports a long press on a video row as onVideoAction, passing the video entry and its videos
 * index, and consumes the press.
 */
package com.evsatix.player.player.views.adapter;

import android.view.View;

class VideoLongClickListener implements View.OnLongClickListener {
    final FolderPresenter adapter;
    final int position;

    VideoLongClickListener(FolderPresenter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.videoListener != null) {
            // No anchor is measured, so the position and size arguments are all 0.
            adapter.videoListener.onVideoAction(adapter.videos.get(position), position, 0, 0, 0,0);
        }
        return true;
    }
}
