/*
 * Cancel handler for the move-out confirmation that MoveFolderSelectListener shows. It reaches the
 * MoveActivity through that parent and only dismisses confirmDialog.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

class MoveDismissClickListener implements android.view.View.OnClickListener {
   final MoveFolderSelectListener parent;

   MoveDismissClickListener(MoveFolderSelectListener parent) {
      this.parent = parent;
   }

   @Override
   public void onClick(View v) {
      this.parent.activity.confirmDialog.dismiss();
   }
}
