/*
 * Handles a click on one music row. It inverts the track's selection flag, pushes the track back
 * into the owning adapter at its stored index, and then passes the new state to the adapter's
 * select listener if one is set.
 */
package com.evsatix.player.share.views.adapters;

import android.view.View;

import com.evsatix.player.share.models.sharefilesscan.entity.ShareMusicItem;

class MusicItemClickListener implements View.OnClickListener{

    final ShareMusicItem music;
    final MusicShareAdapter owner;
    final int position;

    MusicItemClickListener(MusicShareAdapter owner,ShareMusicItem music,int position) {
        this.owner = owner;
        this.music = music;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Boolean isSelected = !music.isSelected();
        music.setSelected(isSelected);
        // Replacing the item at its own index causes the row to rebind with the new check icon.
        owner.set(position, music);
        if(owner.selectListener != null){
            owner.selectListener.onItemSelected(music,isSelected);
        }
    }
}
