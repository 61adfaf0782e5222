/*
 * Retry handler for TdVideoFragment. Like TdLoadMoreHandler, it sets loadingMore and re-requests
 * the current page, leaving page unchanged.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.view.View;

import com.evsatix.player.widget.refresh.loadmore.OnErrorloadRetryListener;

class TdRetryListener implements OnErrorloadRetryListener {
    final TdVideoFragment fragment;

    TdRetryListener(TdVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry(View v) {
        fragment.loadingMore = true;
        fragment.presenter.setPlayState(fragment.page, false);
    }
}
