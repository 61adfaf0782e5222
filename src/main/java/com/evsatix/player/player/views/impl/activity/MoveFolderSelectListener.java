/*
 * Handles a tap on a folder row in MoveActivity's folder list and picks one of three presenter
 * calls. The activity's folderType is checked first, then the tapped folder's own type. Only the
 * middle case waits for the user: it shows confirmDialog with cancel and OK handlers that carry
 * this listener and the folder.
 */
package com.evsatix.player.player.views.impl.activity;

import com.bfmovies.R;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.view.FolderListView;
import com.evsatix.player.player.views.adapter.FolderListAdapter;

class MoveFolderSelectListener implements FolderListAdapter.FolderListListener {
   final MoveActivity activity;

   MoveFolderSelectListener(MoveActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFolderClick(int index) {
      PlayFolder item = this.activity.folderListAdapter.getFolder(index);
      // When the activity's folderType is 1001, the move goes straight to showFolderDetail with
      // privateFolder and no prompt. In the last branch showFolderMove is used instead, which
      // takes no privateFolder.
      if(this.activity.folderType == 1001) {
         ((FolderListView)this.activity.presenter).showFolderDetail(this.activity.movingItems, this.activity.fromFolder, this.activity.privateFolder, item, this.activity.moveOption);
      } else if(item.getType() == 1001) {
         // Ask for confirmation before moving into a folder of type 1001
         this.activity.confirmDialog.showTwoButton(this.activity.getString(R.string.confirm_to_move_out_the_private_folder), this.activity.getString(R.string.cancel), new MoveDismissClickListener(this), this.activity.getString(R.string.ok), new MoveFolderConfirmClickListener(this, item));
      } else {
         ((FolderListView)this.activity.presenter).showFolderMove(this.activity.movingItems, this.activity.fromFolder, item, this.activity.moveOption);
      }

   }
}
