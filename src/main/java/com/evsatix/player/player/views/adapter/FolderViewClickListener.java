/*
 * Click handler for a FolderPresenter row's more button: it reads the button's on-screen position
 * at tap time and passes the row's video group, its position, x, y, then the button's height and
 * width, in that order, to onVideoAction.
 */
package com.evsatix.player.player.views.adapter;

import android.view.View;

class FolderViewClickListener implements View.OnClickListener {
    final FolderPresenter presenter;
    final FolderPresenter.FolderViewHolder holder;
    final int position;

    FolderViewClickListener(final FolderPresenter folderPresenter, final FolderPresenter.FolderViewHolder viewHolder, final int position) {
        this.presenter = folderPresenter;
        this.holder = viewHolder;
        this.position = position;

    }

    public void onClick(final View view) {
        if (this.presenter.videoListener != null) {
            final int[] array = new int[2];
            this.holder.more.getLocationOnScreen(array);
            this.presenter.videoListener.onVideoAction(this.presenter.videos.get(this.position), this.position, array[0], array[1], this.holder.more.getHeight(), this.holder.more.getWidth());
        }
    }
}
