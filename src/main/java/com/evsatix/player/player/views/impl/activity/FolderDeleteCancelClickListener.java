/*
 * Cancel button of the prompt raised by FolderDeleteClickListener; it reaches the activity through
 * that listener's owner and only dismisses the dialog.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

class FolderDeleteCancelClickListener implements View.OnClickListener {

    final FolderDeleteClickListener owner;

    FolderDeleteCancelClickListener(FolderDeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.owner.activity.progressHud.dismiss();
    }
}
