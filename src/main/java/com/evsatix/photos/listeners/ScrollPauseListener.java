/*
 * Pauses Glide image requests for the fragment's context while the grid flings, and resumes them
 * when the grid is idle or scrolled by finger.
 */
package com.evsatix.photos.listeners;

import android.widget.AbsListView;

import com.bumptech.glide.Glide;

class ScrollPauseListener implements AbsListView.OnScrollListener {
    final PhotoGridFragment fragment;

    ScrollPauseListener(PhotoGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Any other scroll state changes nothing, and onScroll is empty, so only state changes
        // have an effect.
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
            Glide.with(this.fragment.context).resumeRequests();
            break;
            case SCROLL_STATE_TOUCH_SCROLL:
            Glide.with(this.fragment.context).resumeRequests();
            break;
            case SCROLL_STATE_FLING:
            Glide.with(this.fragment.context).pauseRequests();
            break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
