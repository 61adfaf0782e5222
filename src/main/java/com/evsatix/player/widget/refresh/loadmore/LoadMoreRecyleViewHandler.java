/*
 * Receives a load-more request together with the container that raised it.
 */
package com.evsatix.player.widget.refresh.loadmore;

public interface LoadMoreRecyleViewHandler {
    void onLoadMore(LoadMoreRecylerViewContainerInterf container);
}
