/*
 * Load-more handler for TdVideoFragment. It sets loadingMore and requests the current page without
 * changing it, whereas the refresh and error handlers reset page to 1.
 */
package com.evsatix.player.player.views.impl.fragment;

import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecyleViewHandler;
import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecylerViewContainerInterf;

class TdLoadMoreHandler implements LoadMoreRecyleViewHandler {
    final TdVideoFragment fragment;

    TdLoadMoreHandler(TdVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(LoadMoreRecylerViewContainerInterf container) {
        fragment.loadingMore = true;
        fragment.presenter.setPlayState(fragment.page, false);
    }
}
