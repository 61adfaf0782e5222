/*
 * Click handler for one FolderListAdapter row that hands only the bound position to onFolderClick;
 * the receiver can resolve the folder through getFolder.
 */
package com.evsatix.player.player.views.adapter;

import android.view.View;

class FolderItemClickListener implements View.OnClickListener {
    final FolderListAdapter adapter;
    final int position;

    FolderItemClickListener(FolderListAdapter folderListAdapter, int position) {
        this.adapter = folderListAdapter;
        this.position = position;
    }

    public void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onFolderClick(this.position);
        }
    }
}
