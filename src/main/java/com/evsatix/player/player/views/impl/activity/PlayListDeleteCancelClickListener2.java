/*
 * Cancel button of the delete prompt that PlayListDeleteClickListener puts in operationDialog. It
 * reaches PlayListActivity through two parent links and only dismisses the dialog.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

class PlayListDeleteCancelClickListener2 implements android.view.View.OnClickListener {
   final PlayListDeleteClickListener parent;

   PlayListDeleteCancelClickListener2(PlayListDeleteClickListener parent) {
      this.parent = parent;
   }

   @Override
   public void onClick(View v) {
      this.parent.parent.activity.operationDialog.dismiss();
   }
}
