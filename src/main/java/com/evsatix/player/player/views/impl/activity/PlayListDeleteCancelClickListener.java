/*
 * Cancel handler that reaches PlayListActivity through PlayListFolderDeleteClickListener's parent
 * and dismisses operationDialog with no further action.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

class PlayListDeleteCancelClickListener implements android.view.View.OnClickListener {
   final PlayListFolderDeleteClickListener parent;

   PlayListDeleteCancelClickListener(PlayListFolderDeleteClickListener parent) {
      this.parent = parent;
   }

   @Override
   public void onClick(View v) {
      this.parent.parent.activity.operationDialog.dismiss();
   }
}
