/*
 * Click handler that runs PlayListActivity.clearPlayList and then dismisses operationDialog, so
 * the dialog closes only after the clear call returns.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

class PlayListClearClickListener implements android.view.View.OnClickListener {
   final PlayListActivity activity;

   PlayListClearClickListener(PlayListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      this.activity.clearPlayList();
      this.activity.operationDialog.dismiss();
   }
}
