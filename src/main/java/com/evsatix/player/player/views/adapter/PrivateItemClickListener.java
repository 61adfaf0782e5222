/*
 * Forwards a tap on a private row to the adapter's listener, passing the folder now at the index
 * captured at bind time; nothing happens without a listener.
 */
package com.evsatix.player.player.views.adapter;

import android.view.View;

class PrivateItemClickListener implements View.OnClickListener {
    final PrivateFolderAdapter adapter;
    final int position;

    PrivateItemClickListener(PrivateFolderAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null){
            adapter.listener.onFolderClick(adapter.folders.get(position));
        }
    }
}
