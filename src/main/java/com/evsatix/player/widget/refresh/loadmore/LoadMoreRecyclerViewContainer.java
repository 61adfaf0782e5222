/*
 * The first RecyclerView added, directly or nested, gets a scroll listener that calls
 * checkLoadMore. The flags loading, hasMore and loadError gate that check. The caller clears
 * loading through loadMoreFinish or loadMoreError, which also set the footer text. The footer is
 * not added to this layout; it is handed to a RecyclerRefreshAdapter as its load-more view.
 */
package com.evsatix.player.widget.refresh.loadmore;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bfmovies.R;
import com.evsatix.player.widget.refresh.adpter.RecyclerRefreshAdapter;

/**
 * Holds a RecyclerView; when the list is scrolled to its last row it asks the handler for the next
 * page (once at a time, while more pages exist and the last load did not fail). With the default
 * footer the list's load-more row shows "loading", "no more", or the error with tap-to-retry.
 */
public class LoadMoreRecyclerViewContainer extends LinearLayout implements LoadMoreRecylerViewContainerInterf {

    private RecyclerView recyclerView;
    private LoadMoreRecyleViewHandler loadMoreHandler;
    private OnErrorloadRetryListener retryListener;
    private TextView footerView;
    private boolean loading;
    private boolean hasMore = true;
    /**
     * loading blocks a second request until a finish or an error arrives. loadError blocks
     * automatic loading until the footer is tapped. hasMore false blocks loading until a finish
     * reports more pages.
     */
    private boolean loadError;

    public LoadMoreRecyclerViewContainer(Context context) {
        super(context);
    }

    public LoadMoreRecyclerViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only the first child that is or contains a RecyclerView gets wired, so the scroll
        // listener is added once.
        if (recyclerView == null) {
            recyclerView = child instanceof RecyclerView ? (RecyclerView) child
                    : child instanceof ViewGroup ? findRecyclerView((ViewGroup) child) : null;
            if (recyclerView != null) {
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView view, int dx, int dy) {
                        checkLoadMore();
                    }
                });
            }
        }
    }

    /**
     * Depth-first search in child order; returns the first RecyclerView found, or null.
     */
    private static RecyclerView findRecyclerView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView found = findRecyclerView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Gives the list's load-more row the default footer: state text, tap to retry after an error. */
    public void useDefaultHeader() {
        // Inflated without being attached to this layout; attachFooter passes it to the adapter.
        footerView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_refresh_load_more, this, false);
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing unless the last load failed. Setting loading first keeps
                // scrolling from starting a second request while the retry runs.
                if (loadError && retryListener != null) {
                    loadError = false;
                    loading = true;
                    footerView.setText(R.string.load_more_loading);
                    retryListener.onRetry(v);
                }
            }
        });
        footerView.setText(R.string.load_more_loading);
    }

    private void attachFooter() {
        if (footerView != null && recyclerView != null && recyclerView.getAdapter() instanceof RecyclerRefreshAdapter) {
            ((RecyclerRefreshAdapter) recyclerView.getAdapter()).setLoadMoreView(footerView);
        }
    }

    /** Asks for the next page if the last row is showing and a load may start. */
    void checkLoadMore() {
        // The footer is attached on every check because the adapter may be set after
        // useDefaultHeader. An adapter that is not a RecyclerRefreshAdapter gets no footer.
        attachFooter();
        if (loading || !hasMore || loadError || loadMoreHandler == null || recyclerView == null
                || recyclerView.getAdapter() == null) {
            return;
        }
        int count = recyclerView.getAdapter().getItemCount();
        if (count == 0 || recyclerView.getChildCount() == 0) {
            return;
        }
        View last = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
        // Loads when the last attached child is at the adapter's last position. With 20 items, a
        // last child at position 19 triggers it, and one at 18 does not.
        if (recyclerView.getChildAdapterPosition(last) >= count - 1) {
            loading = true;
            if (footerView != null) {
                footerView.setText(R.string.load_more_loading);
            }
            loadMoreHandler.onLoadMore(this);
        }
    }

    @Override
    public void setLoadMoreHandler(LoadMoreRecyleViewHandler handler) {
        this.loadMoreHandler = handler;
    }

    @Override
    public void setOnErrorloadRetryListener(OnErrorloadRetryListener listener) {
        this.retryListener = listener;
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        loading = false;
        loadError = false;
        this.hasMore = hasMore;
        attachFooter();
        if (footerView != null) {
            // With more pages the footer keeps the loading text for the next scroll. Otherwise it
            // tells an empty result apart from the end of the list.
            footerView.setText(hasMore ? R.string.load_more_loading
                    : emptyResult ? R.string.load_more_empty : R.string.load_more_no_more);
        }
    }

    @Override
    public void loadMoreError(int errorCode, String errorMessage) {
        loading = false;
        loadError = true;
        attachFooter();
        if (footerView != null) {
            // A missing or empty message falls back to the general error string.
            footerView.setText(TextUtils.isEmpty(errorMessage)
                    ? getContext().getString(R.string.load_more_error) : errorMessage);
        }
    }
}
