/*
 * Long-press handler for one folder card that reports the folder and its position to
 * onFolderLongClick.
 */
package com.evsatix.player.player.views.adapter;

import android.view.View;

class FolderCardLongClickListener implements View.OnLongClickListener {
    final FolderCardAdapter adapter;
    final int position;

    FolderCardLongClickListener(FolderCardAdapter folderCardAdapter, int position) {
        this.adapter = folderCardAdapter;
        this.position = position;
    }

    /**
     * Returns true on both paths, so the long press is always consumed and no ordinary click
     * follows, even without a listener.
     */
    public boolean onLongClick(View view) {
        if (this.adapter.listener == null) {
            return true;
        }
        this.adapter.listener.onFolderLongClick(this.adapter.folders.get(this.position), this.position);
        return true;
    }
}
