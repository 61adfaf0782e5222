/*
 * Click handler for a video row. At click time it reads the entry at its stored index in the
 * owner's video list, an index already offset past the folders, and passes it to the video
 * listener if one is set.
 */
package com.evsatix.player.player.views.adapter;

import android.view.View;

class VideoItemClickListener2 implements View.OnClickListener {
    final PlayFolderAdapter2 owner;
    final int position;

    VideoItemClickListener2(PlayFolderAdapter2 playFolderAdapter2, int position) {
        this.owner = playFolderAdapter2;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(owner.videoListener != null){
            owner.videoListener.onVideoClick(owner.videos.get(position));
        }
    }
}
