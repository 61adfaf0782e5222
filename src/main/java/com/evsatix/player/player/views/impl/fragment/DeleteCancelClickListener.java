/*
 * Cancel button handler for the folder-delete confirmation dialog; it only closes that dialog and
 * leaves the folder untouched.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.view.View;

class DeleteCancelClickListener implements View.OnClickListener {
    final DeleteFolderClickListener parent;

    DeleteCancelClickListener(DeleteFolderClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.fragment.fragment.progressHud.dismiss();
    }
}
