/*
 * Handles VideoFolderAdapter events on PlayListDetailActivity. It toggles the empty-list view,
 * opens a long-press menu through progressHud, and starts PlayerMainActivity when a folder is
 * tapped. Each menu handler is built with this listener and the pressed folder so it can reach
 * both.
 */
package com.evsatix.player.player.views.impl.activity;

import android.content.Intent;
import android.os.Environment;

import com.evsatix.player.base.data.db.entity.VideoItem;
import com.evsatix.player.bean.PlayBean;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.views.adapter.VideoFolderAdapter;

class PlayListDetailFolderListener implements VideoFolderAdapter.FolderListener {
   final PlayListDetailActivity activity;

   PlayListDetailFolderListener(PlayListDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onEmptyChanged(Boolean empty) {
      // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the empty view takes no space while
      // the list has items.
      if(empty) {
         this.activity.videolistEmptyVG.setVisibility(0);
      } else {
         this.activity.videolistEmptyVG.setVisibility(8);
      }

   }

   @Override
   public void onFolderLongClick(PlayFolder input, int index, int x, int y, int xVelocity, int yVelocity) {
      // The menu variant is 1004 for kind 1102 and 1003 otherwise. The boolean says whether the
      // first item's path lies under external storage, so getAllItems must be non-empty or get(0)
      // throws.
      this.activity.progressHud.showLocalMore(input.getKind() == 1102 ? 1004 : 1003, ((VideoItem)input.getAllItems().get(0)).getPath().contains(Environment.getExternalStorageDirectory().getAbsolutePath()), new PlayListDetailVideoDetailClickListener(this, input), new FolderAddClickListener(this, input), new FolderMoveClickListener(this, input), new FolderScopeClickListener(this, input), null, new FolderDeleteClickListener(this, input), x, y, xVelocity, yVelocity);
   }

   @Override
   public void onFolderClick(PlayFolder input) {
      Intent intent = new Intent(AppHelper.getContext(), PlayerMainActivity.class);
      intent.putExtra("extar_video", new PlayBean(10112, 11102, input));
      this.activity.startActivity(intent);
   }
}
