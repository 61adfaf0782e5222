/*
 * OK handler of the delete prompt. Without WRITE_EXTERNAL_STORAGE it only shows a short toast and
 * leaves the dialog open. With it, the folder held by PlayListDeleteClickListener goes to the
 * presenter's hideFolderChoices, and then the dialog closes.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;
import android.widget.Toast;

import com.bfmovies.R;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.view.FolderMenuView;
import com.evsatix.player.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

class PlayListDeleteConfirmClickListener2 implements android.view.View.OnClickListener {
   final PlayListDeleteClickListener parent;

   PlayListDeleteConfirmClickListener2(PlayListDeleteClickListener parent) {
      this.parent = parent;
   }

   @Override
   public void onClick(View v) {
      if(!PermissionUtils.hasPermission(this.parent.parent.activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
         Toast.makeText(this.parent.parent.activity, this.parent.parent.activity.getText(R.string.no_write_premission), 0).show();
      } else {
         // The presenter call takes a list, so a fresh list holds just this one folder.
         List<PlayFolder> folders = new ArrayList<>();
         folders.add(this.parent.input);
         ((FolderMenuView)this.parent.parent.activity.presenter).hideFolderChoices(folders);
         this.parent.parent.activity.operationDialog.dismiss();
      }

   }
}
