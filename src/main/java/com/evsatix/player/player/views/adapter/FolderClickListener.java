package com.evsatix.player.player.views.adapter;

import android.view.View;

class FolderClickListener implements View.OnClickListener {
    final FolderPresenter adapter;
    final int position;

    FolderClickListener(FolderPresenter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.folderListener != null) {
            adapter.folderListener.onFolderClick(adapter.folders.get(position));
        }
    }
}
