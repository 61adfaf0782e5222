/*
 * Pull-to-refresh handler for TdVideoFragment. It resets page to 1, sets refreshing where the
 * load-more and retry handlers set loadingMore, and requests that page.
 */
package com.evsatix.player.player.views.impl.fragment;

import com.evsatix.player.widget.refresh.RefreshFrameLayout;
import com.evsatix.player.widget.refresh.RefreshRecyclerHandler;

class TdRefreshHandler extends RefreshRecyclerHandler {
    final TdVideoFragment fragment;

    TdRefreshHandler(TdVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(RefreshFrameLayout refreshView) {
        fragment.page = 1;
        fragment.refreshing = true;
        fragment.presenter.setPlayState(fragment.page, false);
    }
}
