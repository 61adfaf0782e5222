/*
 * Opens a zoomed preview of a tapped image. It looks up the ShareImageItem at the clicked position
 * and passes its path, the fragment manager, the tapped view and the container id to
 * showZoomWindow.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

import com.bfmovies.R;
import com.evsatix.common.adapter.recycler.RecyclerAdapter;
import com.evsatix.player.share.models.sharefilesscan.entity.ShareImageItem;

 class ShareSelectImagesItemClickListener implements RecyclerAdapter.ItemClickListener {
    final ShareSelectImagesActivity activity;

    ShareSelectImagesItemClickListener(ShareSelectImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        ShareImageItem item = (ShareImageItem) activity.imageAdapter.getItem(position);
        activity.showZoomWindow(item.getPath(), activity.getSupportFragmentManager(), view, R.id.container);
    }
}
