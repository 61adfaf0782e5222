/*
 * Click handler for one folder card: it passes the folder currently at the bound position in the
 * adapter's list to onFolderClick, and does nothing without a listener.
 */
package com.evsatix.player.player.views.adapter;

import android.view.View;

class FolderCardClickListener implements View.OnClickListener {
    final FolderCardAdapter adapter;
    final int position;

    FolderCardClickListener(FolderCardAdapter folderCardAdapter, int position) {
        this.adapter = folderCardAdapter;
        this.position = position;
    }

    public void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onFolderClick(this.adapter.folders.get(this.position));
        }
    }
}
