/*
 * Forwards a tap on FolderGridAdapter's first cell to the listener's onNewFolderClick, and does
 * nothing while no listener is set.
 */
package com.evsatix.player.player.views.adapter;

import android.view.View;

class NewFolderClickListener implements View.OnClickListener {
    final FolderGridAdapter adapter;

    NewFolderClickListener(FolderGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onNewFolderClick();
        }
    }
}
