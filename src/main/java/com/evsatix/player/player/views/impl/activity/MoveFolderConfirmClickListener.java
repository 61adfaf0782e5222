/*
 * OK handler of the confirmation that MoveFolderSelectListener shows for a target folder of type
 * 1001. It reaches the MoveActivity through the parent and sends the chosen folder, with
 * movingItems, fromFolder, privateFolder and moveOption, to the presenter's showFolderDetail.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.view.FolderListView;

class MoveFolderConfirmClickListener implements android.view.View.OnClickListener {
   final MoveFolderSelectListener parent;
   final PlayFolder input;

   MoveFolderConfirmClickListener(MoveFolderSelectListener parent, PlayFolder input) {
      this.parent = parent;
      this.input = input;
   }

   @Override
   public void onClick(View v) {
      ((FolderListView)this.parent.activity.presenter).showFolderDetail(this.parent.activity.movingItems, this.parent.activity.fromFolder, this.parent.activity.privateFolder, this.input, this.parent.activity.moveOption);
   }
}
