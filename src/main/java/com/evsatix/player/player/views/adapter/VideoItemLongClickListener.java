/*
 * Long-press handler for a video row. It passes the entry at its stored video index to the video
 * listener, with that index as the first number and zero for the other four.
 */
package com.evsatix.player.player.views.adapter;

import android.view.View;

class VideoItemLongClickListener implements View.OnLongClickListener {
    final PlayFolderAdapter2 owner;
    final int position;

    VideoItemLongClickListener(PlayFolderAdapter2 playFolderAdapter2, int position) {
        this.owner = playFolderAdapter2;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        if(owner.videoListener != null){
            owner.videoListener.onVideoLongClick(owner.videos.get(position),position,0,0,0,0);
        }
        // Returns true whether or not a listener is set, so the long press is always consumed.
        return true;
    }
}
