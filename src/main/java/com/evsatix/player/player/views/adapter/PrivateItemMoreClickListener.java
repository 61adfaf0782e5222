/*
 * Handles the row's more button by making the same onFolderLongClick call as a long press, with
 * the folder at the bound index and that index, so both gestures reach the host through one
 * callback.
 */
package com.evsatix.player.player.views.adapter;

import android.view.View;

class PrivateItemMoreClickListener implements View.OnClickListener {
    final PrivateFolderAdapter adapter;
    final int  position;

    PrivateItemMoreClickListener(PrivateFolderAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null){
            adapter.listener.onFolderLongClick(adapter.folders.get(position), position);
        }
    }
}
