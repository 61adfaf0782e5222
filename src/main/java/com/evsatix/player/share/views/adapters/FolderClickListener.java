package com.evsatix.player.share.views.adapters;

import android.view.View;

import com.evsatix.player.player.models.db.entity.PlayFolder;

/**
 * Click listener for folder rows (kind 1101) of VideoFolderAdapter.
 *
 * On click, forwards the folder to the adapter's itemClickListener if non-null.
 */
class FolderClickListener implements View.OnClickListener {

    final VideoFolderAdapter adapter;
    final PlayFolder folder;

    FolderClickListener(VideoFolderAdapter adapter, PlayFolder folder) {
        this.adapter = adapter;
        this.folder = folder;
    }

    @Override public void onClick(View v) {
        if(adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(folder);
        }
    }
}
