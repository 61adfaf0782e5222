/*
 * Builds a LoadMoreRecyclerViewContainer around a RecyclerView of thirty rows in a 400x600 frame,
 * counts calls to the load-more handler and the retry listener, and drives the list by scrolling
 * it. The tests check that reaching the end asks for one page and not again while that page is
 * pending. A second argument of true to loadMoreFinish allows the next request; false stops
 * further ones. After loadMoreError, scrolling asks for nothing and the footer's click reaches the
 * retry listener.
 */
package com.evsatix.player.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bfmovies.R;
import com.evsatix.common.adapter.recycler.ViewHolder;
import com.evsatix.player.widget.refresh.adpter.RecyclerRefreshAdapter;
import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecyclerViewContainer;
import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecyleViewHandler;
import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecylerViewContainerInterf;
import com.evsatix.player.widget.refresh.loadmore.OnErrorloadRetryListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Paged lists (all videos, search results): the next page is asked for at the list's end, once at a time. */
@RunWith(RobolectricTestRunner.class)
public class LoadMoreRecyclerViewContainerTest {

    private LoadMoreRecyclerViewContainer container;
    private RecyclerView list;
    /**
     * How many times the handler asked for a page; the assertions compare this against the number
     * of end-of-list arrivals.
     */
    private int loads;
    private int retries;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        container = new LoadMoreRecyclerViewContainer(context);
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        container.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        container.useDefaultHeader();
        container.setLoadMoreHandler(new LoadMoreRecyleViewHandler() {
            @Override
            public void onLoadMore(LoadMoreRecylerViewContainerInterf c) {
                loads++;
            }
        });
        container.setOnErrorloadRetryListener(new OnErrorloadRetryListener() {
            @Override
            public void onRetry(View view) {
                retries++;
            }
        });
        List<String> items = new ArrayList<>();
        // Thirty rows of at least 100px make at least 3000px of content against a 600px frame, so
        // the end is reached only by scrolling.
        for (int i = 0; i < 30; i++) {
            items.add("item " + i);
        }
        RecyclerRefreshAdapter<String> adapter = new RecyclerRefreshAdapter<String>(context, R.layout.view_tag_group_item, items) {
            @Override
            protected void convert(int viewType, ViewHolder holder, String item) {
                holder.getItemView().setMinimumHeight(100);
            }
        };
        list.setAdapter(adapter);
        // The footer row is shown before the first layout, so it is the last child when the list
        // reaches its end.
        adapter.showLoadMoreView();
        // The RecyclerView lays out and scrolls nothing until the container has a size.
        container.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        container.layout(0, 0, 400, 600);
    }

    private void scrollThrough() {
        // Going to the top first makes every call a fresh arrival at the end. 100000px exceeds the
        // whole content height in either direction.
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
    }

    @Test
    public void asksForTheNextPageAtTheEndOnceAtATimeWhileMoreExist() {
        // 300px into at least 3000px of content is far from the end, so no page is requested yet.
        list.scrollBy(0, 300);
        assertEquals(0, loads);
        scrollThrough();
        // The second arrival comes while the first load is still unfinished, so the count stays at
        // 1.
        scrollThrough();
        assertEquals(1, loads);
        container.loadMoreFinish(false, true);
        scrollThrough();
        assertEquals(2, loads);
        // With false as the second argument, later arrivals at the end no longer call the handler.
        container.loadMoreFinish(false, false);
        scrollThrough();
        assertEquals(2, loads);
    }

    @Test
    public void afterAnErrorTheFooterRetries() {
        scrollThrough();
        container.loadMoreError(0, null);
        // After an error, reaching the end again does not call the handler, so loads stays at 1.
        scrollThrough();
        assertEquals(1, loads);
        // The list was left scrolled to its end, so the last child is the footer added by
        // showLoadMoreView.
        View footer = list.getChildAt(list.getChildCount() - 1);
        footer.performClick();
        assertEquals(1, retries);
    }
}
