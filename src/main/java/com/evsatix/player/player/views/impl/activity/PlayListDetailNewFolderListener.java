/*
 * Handles the rename dialog on PlayListDetailActivity. Blank input, judged on the trimmed EditText
 * text, shows a short toast and stops there. Otherwise operation 1001 renames the activity's
 * playFolder to name through the presenter, and the soft keyboard is hidden whatever the
 * operation. Cancelling also hides the keyboard.
 */
package com.evsatix.player.player.views.impl.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.bfmovies.R;
import com.evsatix.player.player.view.FolderOperationView;
import com.evsatix.player.widget.dialog.PlayFolderDialog;

class PlayListDetailNewFolderListener implements PlayFolderDialog.NewFolderListener {
   final PlayListDetailActivity activity;

   PlayListDetailNewFolderListener(PlayListDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void opeart(EditText view_stub, int operation, int index, String name) {
      if(TextUtils.isEmpty(view_stub.getText().toString().trim())) {
         Toast.makeText(this.activity, this.activity.getString(R.string.playfolder_none), 0).show();
      } else {
         // Other operation codes get no presenter call, only the keyboard hide below.
         if(operation == 1001) {
            ((FolderOperationView)this.activity.presenter).renameFolder(this.activity.playFolder, name);
         }

         PlayListDetailActivity.hideSoftInput(this.activity, view_stub);
      }
   }

   @Override
   public void onCancel(EditText et_new_folder) {
      PlayListDetailActivity.hideSoftInput(this.activity, et_new_folder);
   }
}
