/*
 * Forwards a tap on a video row to FolderPresenter's VideoListener with the video entry at the
 * index captured at bind time. That index points into videos, not the adapter position.
 */
package com.evsatix.player.player.views.adapter;

import android.view.View;

class VideoClickListener implements View.OnClickListener {
    final FolderPresenter adapter;
    final int position;

    VideoClickListener(FolderPresenter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.videoListener != null) {
            adapter.videoListener.onVideoClick(adapter.videos.get(position));
        }
    }
}
