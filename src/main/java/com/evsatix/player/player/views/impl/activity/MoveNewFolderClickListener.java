/*
 * Opens MoveActivity's new-folder dialog with operation 1001 and index 0, then clears its name
 * field. setName runs after show, so the field is emptied on each opening.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

class MoveNewFolderClickListener implements android.view.View.OnClickListener {
   final MoveActivity activity;

   MoveNewFolderClickListener(MoveActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      this.activity.newFolderDialog.show(1001, 0, this.activity.getSupportFragmentManager());
      this.activity.newFolderDialog.setName("");
   }
}
