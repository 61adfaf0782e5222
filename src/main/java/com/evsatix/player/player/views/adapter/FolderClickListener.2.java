package com.evsatix.player.player.views.adapter;

import android.view.View;

class FolderClickListener implements View.OnClickListener {
    final FolderGridAdapter adapter;
    final int position;

    FolderClickListener(FolderGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onFolderClick(adapter.folders.get(position));
        }
    }
}
