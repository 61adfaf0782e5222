/*
 * Delete entry of a playlist item's long-press menu. Rather than deleting, it reuses
 * operationDialog to show a two-button prompt. Cancel gets PlayListDeleteCancelClickListener2 and
 * OK gets PlayListDeleteConfirmClickListener2; both are given this listener so they can reach the
 * activity and the chosen PlayFolder.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

import com.bfmovies.R;
import com.evsatix.player.player.models.db.entity.PlayFolder;

class PlayListDeleteClickListener implements android.view.View.OnClickListener {
   final PlayListFolderMoreListener parent;
   final PlayFolder input;

   PlayListDeleteClickListener(PlayListFolderMoreListener parent, PlayFolder input) {
      this.parent = parent;
      this.input = input;
   }

   @Override
   public void onClick(View v) {
      this.parent.activity.operationDialog.showTwoButton(this.parent.activity.getString(R.string.playlist_fragment_delete), this.parent.activity.getString(R.string.cancel), new PlayListDeleteCancelClickListener2(this), this.parent.activity.getString(R.string.ok), new PlayListDeleteConfirmClickListener2(this));
   }
}
