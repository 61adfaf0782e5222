/*
 * Handles the folder-name dialog for the private scope. An empty name is ignored. Otherwise the
 * keyboard is hidden and the operation code picks the action: 1001 sends the name to the
 * presenter's checkFolder under the current parent folder, and any other code renames the adapter
 * folder at the given index. Cancel only hides the keyboard.
 */
package com.evsatix.player.own.views.impl.activity;

import android.text.TextUtils;
import android.widget.EditText;

import com.evsatix.player.widget.dialog.PlayFolderDialog;

class PrivateScopeFolderDialogListener implements PlayFolderDialog.NewFolderListener {
    final PrivateScopeActivity activity;

    PrivateScopeFolderDialogListener(PrivateScopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void opeart(EditText editText, int operation, int index, String name) {
        // TextUtils.isEmpty is true for both null and "", so the keyboard is not hidden in that
        // case; a name made only of spaces still passes.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        activity.hideKeyboard(editText);
        if (operation == 1001) {
            activity.presenter.checkFolder(activity.parentFolder, name);
        } else {
            // The index must still point at the same adapter item as when the dialog opened.
            activity.presenter.renameFolder(name, index, activity.folderAdapter.getFolder(index));
        }
    }

    @Override
    public void onCancel(EditText editText) {
        activity.hideKeyboard(editText);
    }
}
