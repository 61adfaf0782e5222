/*
 * Folder callbacks from PlayFolderAdapter2 for PlayListFragment. A long-press opens progressHud's
 * more-menu in mode 1002 for kind-1101 folders and 1001 otherwise. A tap opens
 * PlayListDetailActivity with the folder under "extra_play_folder". Toggle events are ignored.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.content.Intent;

import com.evsatix.player.common.AppHelper;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.views.adapter.PlayFolderAdapter2;
import com.evsatix.player.player.views.impl.activity.PlayListDetailActivity;

class PlayFolderActionListener implements PlayFolderAdapter2.FolderActionListener {

    final PlayListFragment fragment;

    PlayFolderActionListener(PlayListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onFolderLongClick(PlayFolder folder,int position) {
        // Only the last two action slots get listeners (FolderMoreDeleteClickListener and
        // FolderDeleteClickListener); the second argument is fixed at true, whereas
        // PlayFolderMoreListener computes it from a path.
        fragment.progressHud.showLocalMore(folder.getKind()==1101?
                        1002:1001,true,
                null,null,null,null,
                new FolderMoreDeleteClickListener(this,position,folder),
                new FolderDeleteClickListener(this,folder));
    }

    @Override
    public void onFolderClick(PlayFolder folder) {
        Intent intent = new Intent(AppHelper.getContext(),PlayListDetailActivity.class);
        // Putting PlayFolder into an Intent extra requires it to be Serializable or Parcelable.
        intent.putExtra("extra_play_folder",folder);
        fragment.startActivity(intent);
    }

    @Override
    public void onToggle(Boolean visible) {

    }
}
