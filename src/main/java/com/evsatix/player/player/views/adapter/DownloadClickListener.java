/*
 * Click handler for one DownloadAdapter row: on tap it passes the adapter's current item at the
 * bound position to the listener, and does nothing when no listener is set.
 */
package com.evsatix.player.player.views.adapter;

import android.view.View;

class DownloadClickListener implements View.OnClickListener {
    final DownloadAdapter adapter;
    final int position;

    DownloadClickListener(DownloadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.itemClick(this.adapter.items.get(this.position));
        }
    }
}
