/*
 * Opens the shared folder dialog in create mode. It clears any name left from an earlier rename,
 * then passes code 1001 with index 0, which the dialog listener sends to checkFolder.
 */
package com.evsatix.player.own.views.impl.activity;

import android.view.View;

class PrivateScopeNewFolderClickListener implements View.OnClickListener {
    final PrivateScopeActivity activity;

    PrivateScopeNewFolderClickListener(PrivateScopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.folderDialog.setName("");
        activity.folderDialog.show(1001, 0, activity.getSupportFragmentManager());
    }
}
