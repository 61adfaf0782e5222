package com.evsatix.player.widget.refresh.loadmore;

/**
 * A list that asks its handler for more items when scrolled to its end.
 */
public interface LoadMoreRecylerViewContainerInterf {

    void setLoadMoreHandler(LoadMoreRecyleViewHandler handler);

    void setOnErrorloadRetryListener(OnErrorloadRetryListener listener);

    /** The load ended; emptyResult: it brought nothing; hasMore: further pages exist. */
    void loadMoreFinish(boolean emptyResult, boolean hasMore);

    void loadMoreError(int errorCode, String errorMessage);
}
