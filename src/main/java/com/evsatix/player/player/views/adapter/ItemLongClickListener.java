/*
 * Long-press handler for a VideoFolderAdapter row that reports the folder and its position through
 * onFolderLongClick, with zero for coordinates and size.
 */
package com.evsatix.player.player.views.adapter;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final VideoFolderAdapter adapter;
    final int position;

    ItemLongClickListener(VideoFolderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onFolderLongClick(adapter.folders.get(position), position, 0, 0, 0, 0);
        }
        // Returning true consumes the long press, so no click fires after it.
        return true;
    }
}
