/*
 * Video callbacks from PlayFolderAdapter2 for PlayListFragment. A long-press opens progressHud's
 * more-menu using the same 1002/1001 mode rule as folders. The menu gets an external-storage flag
 * for the first item and one listener per action, each bound to the folder. The four status flags
 * pass through unchanged. A tap starts PlayerMainActivity with a type-10112 PlayBean under
 * "extar_video".
 */
package com.evsatix.player.player.views.impl.fragment;

import android.content.Intent;
import android.os.Environment;

import com.evsatix.player.bean.PlayBean;
import com.evsatix.player.base.database.model.entity.MediaItem;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.views.adapter.PlayFolderAdapter2;
import com.evsatix.player.player.views.impl.activity.PlayerMainActivity;

class PlayFolderMoreListener implements PlayFolderAdapter2.VideoActionListener {

    final PlayListFragment fragment;

    PlayFolderMoreListener(PlayListFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onVideoLongClick(PlayFolder folder, int position,int isNasFile,
       int isHasTasks,int isDownloaded,int isLocalFile){
        // The flag is a substring test: "/storage/emulated/0/Movies/a.mp4" contains the root
        // "/storage/emulated/0", giving true. getAllItems must hold at least one MediaItem.
        fragment.progressHud.showLocalMore(folder.getKind()==1101?1002:1001,
                ((MediaItem) folder.getAllItems().get(0)).getFilePath()
                .contains(Environment.getExternalStorageDirectory().getAbsolutePath()),
                new ShowDetailClickListener(this,folder),
                null, new MoveFolderClickListener(this,folder),
                new PrivateScopeClickListener(this,folder),
                new RenameFolderClickListener(this,position,folder),
                new DeleteFolderClickListener(this,folder),isNasFile,isHasTasks,isDownloaded,isLocalFile);
    }

    @Override
    public void onVideoClick(PlayFolder playFolder) {
        Intent intent = new Intent(AppHelper.getContext(),
                PlayerMainActivity.class);
        intent.putExtra("extar_video",new PlayBean(10112,playFolder));
        fragment.startActivity(intent);
    }

    @Override
    public void onToggle(Boolean visible) {

    }
}
