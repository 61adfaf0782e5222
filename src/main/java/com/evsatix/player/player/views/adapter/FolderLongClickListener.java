/*
 * Long-press counterpart of FolderClickListener: it passes the folder at the captured position,
 * together with that position, to the owning adapter's onFolderLongClick.
 */
package com.evsatix.player.player.views.adapter;

import android.view.View;

class FolderLongClickListener implements View.OnLongClickListener {
    final FolderPresenter adapter;
    final FolderGridAdapter gridAdapter;
    final int position;

    FolderLongClickListener(FolderPresenter adapter, int position) {
        this.adapter = adapter;
        this.gridAdapter = null;
        this.position = position;
    }

    FolderLongClickListener(FolderGridAdapter adapter, int position) {
        this.adapter = null;
        this.gridAdapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter != null && adapter.folderListener != null) {
            adapter.folderListener.onFolderLongClick(adapter.folders.get(position), position);
        }
        if (gridAdapter != null && gridAdapter.listener != null) {
            gridAdapter.listener.onFolderLongClick(gridAdapter.folders.get(position), position);
        }
        // Returning true marks the long press as consumed, so Android does not also deliver a
        // click to the view, even when no listener was set.
        return true;
    }
}
