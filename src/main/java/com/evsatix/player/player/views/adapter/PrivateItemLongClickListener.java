/*
 * Forwards a long press to the adapter's listener with the folder at the bound index and the index
 * itself.
 */
package com.evsatix.player.player.views.adapter;

import android.view.View;

class PrivateItemLongClickListener implements View.OnLongClickListener {
    final PrivateFolderAdapter adapter;
    final int position;

    PrivateItemLongClickListener(PrivateFolderAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.listener != null){
            adapter.listener.onFolderLongClick(adapter.folders.get(position), position);
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
