/*
 * Opens PlayListActivity's playFolderDialog with operation 1001 and index 0, which
 * PlayListNewFolderListener treats as the create case, then empties the name field after showing
 * it.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

class PlayListNewFolderClickListener implements android.view.View.OnClickListener {
   final PlayListActivity activity;

   PlayListNewFolderClickListener(PlayListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      this.activity.playFolderDialog.show(1001, 0, this.activity.getSupportFragmentManager());
      this.activity.playFolderDialog.setName("");
   }
}
