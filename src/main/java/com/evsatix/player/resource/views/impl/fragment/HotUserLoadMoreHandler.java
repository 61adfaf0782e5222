/*
 * Loads more hot users when the list container asks: it flags the host as loading more and
 * requests host.page with true as the third argument.
 */
package com.evsatix.player.resource.views.impl.fragment;

import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecyleViewHandler;
import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecylerViewContainerInterf;

/**
 * Loadmore handler
 */

class HotUserLoadMoreHandler implements LoadMoreRecyleViewHandler {

    final HotUserFragment host;

    HotUserLoadMoreHandler(HotUserFragment host) {
        this.host = host;
    }

    @Override
    public void onLoadMore(LoadMoreRecylerViewContainerInterf loadMoreContainer) {
        host.loadingMore = true;
        // host.page is sent as it is, because this handler does not advance it.
        host.presenter.loadHotUsers(host.cache, host.page, true);
    }


}
