/*
 * Click handler whose only effect is dismissing PlayListActivity's operationDialog, leaving the
 * list unchanged.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

class PlayListDismissClickListener implements android.view.View.OnClickListener {
   final PlayListActivity activity;

   PlayListDismissClickListener(PlayListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      this.activity.operationDialog.dismiss();
   }
}
