/*
 * Click handler for a VideoFolderAdapter row. It holds the row position captured at bind time and
 * hands the folder at that position to the adapter's listener; it does nothing when no listener is
 * set.
 */
package com.evsatix.player.player.views.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final VideoFolderAdapter adapter;
    final int position;

    ItemClickListener(VideoFolderAdapter adapter, int position) {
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
