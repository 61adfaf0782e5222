/*
 * Handles video-row events from PlayFolderAdapter2 on PlayListActivity. A tap starts
 * PlayerMainActivity with a PlayBean of the item under extar_video. A long press shows
 * operationDialog's menu at the touch point with its velocity. The menu gets detail, move,
 * add-to-playlist, rename and delete handlers, each built with this listener and the pressed
 * folder, and one slot is null.
 */
package com.evsatix.player.player.views.impl.activity;

import android.content.Intent;
import android.os.Environment;

import com.evsatix.player.base.data.db.entity.VideoItem;
import com.evsatix.player.bean.PlayBean;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.views.adapter.PlayFolderAdapter2;

class PlayListFolderMoreListener implements PlayFolderAdapter2.VideoActionListener {
   final PlayListActivity activity;

   PlayListFolderMoreListener(PlayListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onToggle(Boolean check) {
   }

   @Override
   public void onVideoLongClick(PlayFolder input, int index, int x, int y, int xVelocity, int yVelocity) {
      // The boolean is whether the first item's path contains the external storage directory path;
      // get(0) needs getAllItems to be non-empty.
      this.activity.operationDialog.showLocalMore(input.getKind() == 1101 ? 1002 : 1001, ((VideoItem)input.getAllItems().get(0)).getPath().contains(Environment.getExternalStorageDirectory().getAbsolutePath()), new PlayListVideoDetailClickListener(this, input), null, new PlayListMoveClickListener(this, input), new PlayListAddToPlaylistClickListener(this, input), new PlayListRenameClickListener(this, index, input), new PlayListDeleteClickListener(this, input), x, y, xVelocity, yVelocity);
   }

   @Override
   public void onVideoClick(PlayFolder item) {
      Intent intent = new Intent(AppHelper.getContext(), PlayerMainActivity.class);
      intent.putExtra("extar_video", new PlayBean(10112, item));
      this.activity.startActivity(intent);
   }
}
