/*
 * Detail action from a video row's long-press menu. It shows operationDialog's detail view for the
 * path of the first VideoItem. It reads getItems().get(0), so the folder needs at least one item
 * or the call throws.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

import com.evsatix.player.base.data.db.entity.VideoItem;
import com.evsatix.player.player.models.db.entity.PlayFolder;

class PlayListVideoDetailClickListener implements android.view.View.OnClickListener {
   final PlayListFolderMoreListener parent;
   final PlayFolder input;

   PlayListVideoDetailClickListener(PlayListFolderMoreListener parent, PlayFolder input) {
      this.parent = parent;
      this.input = input;
   }

   @Override
   public void onClick(View v) {
      this.parent.activity.operationDialog.showVideoDetil(((VideoItem)this.input.getItems().get(0)).getPath());
   }
}
