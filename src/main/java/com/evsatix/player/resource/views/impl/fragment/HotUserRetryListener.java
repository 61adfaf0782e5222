/*
 * Retries a failed hot-user load by repeating whichever request matches the host's current page.
 */
package com.evsatix.player.resource.views.impl.fragment;

import android.view.View;

import com.evsatix.player.widget.refresh.loadmore.OnErrorloadRetryListener;

class HotUserRetryListener implements OnErrorloadRetryListener {


    final HotUserFragment host;

    HotUserRetryListener(HotUserFragment host) {
        this.host = host;
    }

    @Override
    public void onRetry(View view) {
        // Page 1 repeats the refresh request with refreshing set. Any later page, such as 3,
        // repeats the load-more request for page 3 with loadingMore set.
        if (host.page == 1) {
            host.refreshing = true;
            host.presenter.loadHotUsers(host.cache, host.page, false);
        } else {
            host.loadingMore = true;
            host.presenter.loadHotUsers(host.cache, host.page, true);
        }
    }

}
