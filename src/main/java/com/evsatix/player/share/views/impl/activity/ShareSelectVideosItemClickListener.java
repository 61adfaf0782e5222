/*
 * Opens a zoomed preview for a tapped video folder entry. It fetches the PlayFolder at the clicked
 * position and gives its path, the fragment manager, the view and the container id to
 * showZoomWindow.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

import com.bfmovies.R;
import com.evsatix.common.adapter.recycler.RecyclerAdapter;
import com.evsatix.player.player.models.db.entity.PlayFolder;

 class ShareSelectVideosItemClickListener implements RecyclerAdapter.ItemClickListener {
    final ShareSelectVideosActivity activity;

    ShareSelectVideosItemClickListener(ShareSelectVideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        PlayFolder item = (PlayFolder) activity.videoAdapter.getItem(position);
        activity.showZoomWindow(item.getPath(), activity.getSupportFragmentManager(), view, R.id.container);
    }
}
