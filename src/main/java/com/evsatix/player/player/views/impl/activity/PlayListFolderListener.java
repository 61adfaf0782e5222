/*
 * Handles folder-row events from PlayFolderAdapter2 on PlayListActivity. A tap opens
 * PlayListDetailActivity with the folder under extra_play_folder. A long press shows
 * operationDialog with only the more-menu and delete handlers set. Both are built with this
 * listener and the folder, and the more-menu handler also gets the row index.
 */
package com.evsatix.player.player.views.impl.activity;

import android.content.Intent;

import com.evsatix.player.common.AppHelper;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.views.adapter.PlayFolderAdapter2;

class PlayListFolderListener implements PlayFolderAdapter2.FolderActionListener {
   final PlayListActivity activity;

   PlayListFolderListener(PlayListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onToggle(Boolean check) {
   }

   @Override
   public void onFolderLongClick(PlayFolder input, int index) {
      this.activity.operationDialog.showLocalMore(input.getKind() == 1101 ? 1002 : 1001, true, null, null, null, null, new PlayListFolderMoreMenuClickListener(this, index, input), new PlayListFolderDeleteClickListener(this, input));
   }

   @Override
   public void onFolderClick(PlayFolder item) {
      Intent intent = new Intent(AppHelper.getContext(), PlayListDetailActivity.class);
      intent.putExtra("extra_play_folder", item);
      this.activity.startActivity(intent);
   }
}
