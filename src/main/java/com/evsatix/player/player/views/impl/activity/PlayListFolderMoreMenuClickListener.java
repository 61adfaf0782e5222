/*
 * Rename action from a folder row's long-press menu. It closes operationDialog, opens
 * playFolderDialog with operation 1002 at the row index kept in input, then prefills the name
 * field from the PlayFolder kept in position.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

import com.evsatix.player.base.data.db.entity.VideoItem;
import com.evsatix.player.player.models.db.entity.PlayFolder;

import org.apache.commons.io.FilenameUtils;

class PlayListFolderMoreMenuClickListener implements android.view.View.OnClickListener {
   final PlayListFolderListener parent;
   final int input;
   final PlayFolder position;

   PlayListFolderMoreMenuClickListener(PlayListFolderListener parent, int input, PlayFolder position) {
      this.parent = parent;
      this.input = input;
      this.position = position;
   }

   @Override
   public void onClick(View v) {
      this.parent.activity.operationDialog.dismiss();
      this.parent.activity.playFolderDialog.show(1002, this.input, this.parent.activity.getSupportFragmentManager());
      // Kind 1101 uses the folder's own name. Any other kind uses the base name of its first
      // item's file, so movie.mp4 gives movie.
      if(this.position.getKind() == 1101) {
         this.parent.activity.playFolderDialog.setName(this.position.getName());
      } else {
         this.parent.activity.playFolderDialog.setName(FilenameUtils.getBaseName(((VideoItem)this.position.getAllItems().get(0)).getFileName()));
      }

   }
}
