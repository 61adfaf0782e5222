/*
 * Move action from a video row's long-press menu. It closes operationDialog and starts
 * MoveActivity with the chosen PlayFolder in a one-element parcelable list under extra_data.
 */
package com.evsatix.player.player.views.impl.activity;

import android.content.Intent;
import android.view.View;

import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.ArrayList;

class PlayListMoveClickListener implements android.view.View.OnClickListener {
   final PlayListFolderMoreListener parent;
   final PlayFolder input;

   PlayListMoveClickListener(PlayListFolderMoreListener parent, PlayFolder input) {
      this.parent = parent;
      this.input = input;
   }

   @Override
   public void onClick(View v) {
      this.parent.activity.operationDialog.dismiss();
      Intent i = new Intent(this.parent.activity, MoveActivity.class);
      ArrayList input = new ArrayList<>();
      input.add(this.input);
      // putParcelableArrayListExtra takes an ArrayList, so the single folder is wrapped, and
      // PlayFolder has to be Parcelable at runtime.
      i.putParcelableArrayListExtra("extra_data", input);
      this.parent.activity.startActivity(i);
   }
}
