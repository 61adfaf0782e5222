package com.evsatix.player.player.views.adapter;

import android.view.View;

class FolderLongClickListener implements View.OnLongClickListener {
    final FolderPresenter adapter;
    final int position;

    FolderLongClickListener(FolderPresenter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.folderListener != null) {
            adapter.folderListener.onFolderLongClick(adapter.folders.get(position), position);
        }
        return true;
    }
}
