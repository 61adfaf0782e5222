/*
 * Click handler that passes MoveActivity's movingItems, fromFolder and moveOption to
 * showFolderItems on the activity's presenter, cast to FolderListView.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

import com.evsatix.player.player.view.FolderListView;

class MoveConfirmClickListener implements android.view.View.OnClickListener {
   final MoveActivity activity;

   MoveConfirmClickListener(MoveActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      ((FolderListView)this.activity.presenter).showFolderItems(this.activity.movingItems, this.activity.fromFolder, this.activity.moveOption);
   }
}
