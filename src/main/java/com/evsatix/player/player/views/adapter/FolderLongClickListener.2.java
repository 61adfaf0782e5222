package com.evsatix.player.player.views.adapter;

import android.view.View;

class FolderLongClickListener implements View.OnLongClickListener {
    final FolderGridAdapter adapter;
    final int position;

    FolderLongClickListener(FolderGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onFolderLongClick(adapter.folders.get(position), position);
        }
        return true;
    }
}
