/*
 * Click handler for one HotVideoAdapter2 row that passes its bound position to onVideoClick; a
 * listener must be set before any row is tapped.
 */
package com.evsatix.player.player.views.adapter;

import android.view.View;

class HotVideoItemClickListener implements View.OnClickListener {
    final HotVideoAdapter2 adapter;
    final int position;

    HotVideoItemClickListener(HotVideoAdapter2 hotVideoAdapter2, int position) {
        this.adapter = hotVideoAdapter2;
        this.position = position;
    }

    public void onClick(View view) {
        this.adapter.listener.onVideoClick(this.position);
    }
}
