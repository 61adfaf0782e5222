/*
 * Pull-to-refresh restarts the hot-user list: it resets to page 1, marks the host as refreshing
 * and requests that page with false as the third argument.
 */
package com.evsatix.player.resource.views.impl.fragment;

import com.evsatix.player.widget.refresh.RefreshFrameLayout;
import com.evsatix.player.widget.refresh.RefreshRecyclerHandler;

class HotUserRefreshHandler extends RefreshRecyclerHandler {



    final HotUserFragment host;

    HotUserRefreshHandler(HotUserFragment host) {

        this.host = host;

    }


    @Override
    public void onRefreshBegin(RefreshFrameLayout frame) {
        // The page is reset before the request so that the presenter receives page 1.
        host.page = 1;
        host.refreshing = true;
        host.presenter.loadHotUsers(host.cache, host.page, false);
    }


}
