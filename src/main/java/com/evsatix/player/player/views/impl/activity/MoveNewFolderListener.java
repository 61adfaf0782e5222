/*
 * Receives the new-folder dialog's result in MoveActivity. A blank entry, judged on the trimmed
 * EditText text, shows a short toast and leaves the dialog open. Otherwise the name goes to the
 * presenter's showFolderName together with the activity's folderType, the soft keyboard is hidden
 * and the dialog is dismissed.
 */
package com.evsatix.player.player.views.impl.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.bfmovies.R;
import com.evsatix.player.player.view.FolderListView;
import com.evsatix.player.widget.dialog.PlayFolderDialog;

class MoveNewFolderListener implements PlayFolderDialog.NewFolderListener {
   final MoveActivity activity;

   MoveNewFolderListener(MoveActivity activity) {
      this.activity = activity;
   }

   @Override
   public void opeart(EditText view_stub, int operation, int index, String name) {
      if(TextUtils.isEmpty(view_stub.getText().toString().trim())) {
         Toast.makeText(this.activity, this.activity.getText(R.string.playfolder_none), 0).show();
      } else {
         ((FolderListView)this.activity.presenter).showFolderName(this.activity.folderType, name);
         MoveActivity.hideSoftInput(this.activity, view_stub);
         this.activity.newFolderDialog.dismiss();
      }

   }

   @Override
   public void onCancel(EditText et_new_folder) {
   }
}
