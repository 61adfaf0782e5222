/*
 * Cancel button of the folder-delete confirmation; it reaches PlayListFragment through
 * FolderDeleteClickListener and PlayFolderActionListener and only dismisses progressHud.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.view.View;

class FolderDeleteCancelClickListener implements View.OnClickListener {

    final FolderDeleteClickListener parent;

    FolderDeleteCancelClickListener(FolderDeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.outer.fragment.progressHud.dismiss();
    }
}
