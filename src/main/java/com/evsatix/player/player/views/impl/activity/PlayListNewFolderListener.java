/*
 * Receives playFolderDialog's result on PlayListActivity. Blank trimmed input shows a short toast
 * and ends there. Otherwise operation 1001 sends the name to the presenter's showMenuTitle, and
 * any other code renames the folder at index. The soft keyboard is hidden in both cases.
 */
package com.evsatix.player.player.views.impl.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.bfmovies.R;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.view.FolderMenuView;
import com.evsatix.player.widget.dialog.PlayFolderDialog;

class PlayListNewFolderListener implements PlayFolderDialog.NewFolderListener {
   final PlayListActivity activity;

   PlayListNewFolderListener(PlayListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void opeart(EditText view_stub, int operation, int index, String name) {
      if(TextUtils.isEmpty(view_stub.getText().toString().trim())) {
         Toast.makeText(this.activity, this.activity.getText(R.string.playfolder_none), 0).show();
      } else {
         // 1001 creates a folder; otherwise the folder at index is renamed
         if(operation == 1001) {
            ((FolderMenuView)this.activity.presenter).showMenuTitle(name);
         } else {
            // A null folder at index is skipped silently. A name equal to the current one calls
            // onNameUnchanged instead of the presenter; for example, renaming Films to Films makes
            // no presenter call.
            PlayFolder item = this.activity.playFolderAdapter.getFolder(index);
            if(item != null) {
               if(name.equals(item.getName())) {
                  this.activity.onNameUnchanged();
               } else {
                  ((FolderMenuView)this.activity.presenter).showFolderAt(name, index, item);
               }
            }
         }

         PlayListActivity.hideSoftInput(this.activity, view_stub);
      }
   }

   @Override
   public void onCancel(EditText et_new_folder) {
      PlayListActivity.hideSoftInput(this.activity, et_new_folder);
   }
}
