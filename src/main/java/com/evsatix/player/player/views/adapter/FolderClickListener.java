/*
 * Forwards a tap on a folder row to the folder listener of either a FolderPresenter or a
 * FolderGridAdapter. The folder is looked up by the position captured when the row was bound.
 */
package com.evsatix.player.player.views.adapter;

import android.view.View;

class FolderClickListener implements View.OnClickListener {
    final FolderPresenter adapter;
    final FolderGridAdapter gridAdapter;
    final int position;

    /**
     * Each constructor nulls the other adapter field, so only one branch of onClick can fire.
     */
    FolderClickListener(FolderPresenter adapter, int position) {
        this.adapter = adapter;
        this.gridAdapter = null;
        this.position = position;
    }

    FolderClickListener(FolderGridAdapter adapter, int position) {
        this.adapter = null;
        this.gridAdapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter != null && adapter.folderListener != null) {
            adapter.folderListener.onFolderClick(adapter.folders.get(position));
        }
        if (gridAdapter != null && gridAdapter.listener != null) {
            gridAdapter.listener.onFolderClick(gridAdapter.folders.get(position));
        }
    }
}
