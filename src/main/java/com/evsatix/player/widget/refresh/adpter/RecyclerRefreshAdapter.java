/*
 * Maps adapter positions onto four consecutive blocks: header views, data items, footer views and,
 * when visible, the load-more row. getItemViewType gives each extra row a type from its own range,
 * and onCreateViewHolder turns such a type back into the stored view. onBindViewHolder and click
 * handling subtract the header count to reach the data index. Every change to headers, footers,
 * the load-more row or appended data calls notifyDataSetChanged.
 */
package com.evsatix.player.widget.refresh.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bfmovies.R;
import com.evsatix.common.adapter.recycler.AdapterConfig;
import com.evsatix.common.adapter.recycler.RecyclerAdapter2;
import com.evsatix.common.adapter.recycler.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter with header views above the items, footer views below them and a load-more row
 * at the end. Item clicks report the item's index in the data.
 */
public abstract class RecyclerRefreshAdapter<T> extends RecyclerAdapter2<T> {

    /**
     * Item types from the config must stay below 100000, or onCreateViewHolder takes them for
     * extra rows.
     */
    private static final int TYPE_HEADER = 100000;
    private static final int TYPE_FOOTER = 200000;
    private static final int TYPE_LOAD_MORE = 300000;

    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    private final List<Integer> headerTypes = new ArrayList<>();
    /**
     * Each header gets a new type when added and no type is reused, so removing one header leaves
     * the other headers' types and holders valid.
     */
    private int nextHeaderType = TYPE_HEADER;
    /**
     * Bumped whenever the load-more view is replaced, so holders built for the old view are not
     * reused for the new one.
     */
    private int loadMoreType = TYPE_LOAD_MORE;
    private boolean loadMoreVisible;
    private View loadMoreView;

    public RecyclerRefreshAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }

    public RecyclerRefreshAdapter(Context context, List<T> datas, AdapterConfig<T> config) {
        super(context, datas, config);
    }

    public RecyclerRefreshAdapter(Context context, boolean loadMoreVisible, List<T> datas, AdapterConfig<T> config) {
        super(context, datas, config);
        this.loadMoreVisible = loadMoreVisible;
    }

    /** Number of data items, without headers, footers and the load-more row. */
    public int getBasicItemCount() {
        return datas.size();
    }

    public int getHeaderSize() {
        return headerViews.size();
    }

    public int getFooterSize() {
        return footerViews.size();
    }

    @Override
    public int getItemCount() {
        // Example: 2 headers, 5 items, 1 footer and load-more shown give 9 rows: positions 0 and 1
        // are headers, 2 to 6 are data 0 to 4, 7 is the footer and 8 is load-more.
        return headerViews.size() + getBasicItemCount() + footerViews.size() + (loadMoreVisible ? 1 : 0);
    }

    /** Whether the row at this adapter position is a header, footer or the load-more row. */
    public boolean isExtraPosition(int position) {
        // Anything before the end of the headers, or from the end of the data onward, is extra; in
        // the example above, positions 0, 1, 7 and 8.
        return position < headerViews.size() || position >= headerViews.size() + getBasicItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = headerViews.size();
        if (position < headers) {
            return headerTypes.get(position);
        }
        int data = position - headers;
        if (data < getBasicItemCount()) {
            return config != null ? config.getItemViewType(datas.get(data), data) : 0;
        }
        int footer = data - getBasicItemCount();
        // A footer's type is 200000 plus its index among the footers; past the footers only the
        // load-more row is left.
        return footer < footerViews.size() ? TYPE_FOOTER + footer : loadMoreType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View extra = null;
        // Checked from the highest range down, since a load-more type would also pass the footer
        // and header tests.
        if (viewType >= TYPE_LOAD_MORE) {
            if (loadMoreView == null) {
                loadMoreView = LayoutInflater.from(context).inflate(R.layout.view_refresh_load_more, parent, false);
            }
            extra = loadMoreView;
        } else if (viewType >= TYPE_FOOTER) {
            extra = footerViews.get(viewType - TYPE_FOOTER);
        } else if (viewType >= TYPE_HEADER) {
            extra = headerViews.get(headerTypes.indexOf(viewType));
        }
        if (extra == null) {
            return super.onCreateViewHolder(parent, viewType);
        }
        // A view can have only one parent, so it is detached from any earlier parent before being
        // wrapped again.
        if (extra.getParent() != null) {
            ((ViewGroup) extra.getParent()).removeView(extra);
        }
        if (extra.getLayoutParams() == null) {
            extra.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new ViewHolder(context, extra);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Extra rows have nothing to bind; a data row's index is its position minus the header
        // count.
        if (!isExtraPosition(position)) {
            convert(holder.getItemViewType(), holder, datas.get(position - headerViews.size()));
        }
    }

    @Override
    protected void bindItemClick(final ViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, since rows move when headers or data change. A header,
                // footer, load-more row or NO_POSITION gives an index outside the data and is
                // ignored.
                int position = holder.getAdapterPosition() - headerViews.size();
                if (itemClickListener != null && position >= 0 && position < getBasicItemCount()
                        && isEnabled(position)) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public void addAll(List<T> items) {
        // Null or empty input changes nothing and triggers no refresh.
        if (items != null && !items.isEmpty()) {
            datas.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void addHeaderView(View view) {
        if (!headerViews.contains(view)) {
            headerViews.add(view);
            headerTypes.add(nextHeaderType++);
            notifyDataSetChanged();
        }
    }

    public void removeHeaderView(View view) {
        int index = headerViews.indexOf(view);
        if (index >= 0) {
            headerViews.remove(index);
            // Types are removed by index in step with the views, so each remaining header keeps
            // its type.
            headerTypes.remove(index);
            notifyDataSetChanged();
        }
    }

    public void addFooterView(View view) {
        if (!footerViews.contains(view)) {
            footerViews.add(view);
            notifyDataSetChanged();
        }
    }

    public void removeFooterView(View view) {
        if (footerViews.remove(view)) {
            notifyDataSetChanged();
        }
    }

    public void showLoadMoreView() {
        if (!loadMoreVisible) {
            loadMoreVisible = true;
            notifyDataSetChanged();
        }
    }

    public void hideLoadMoreView() {
        if (loadMoreVisible) {
            loadMoreVisible = false;
            notifyDataSetChanged();
        }
    }

    /** The row shown at the end while more items can be loaded (set by a load-more container). */
    public void setLoadMoreView(View view) {
        if (loadMoreView != view) {
            loadMoreView = view;
            loadMoreType++;
            notifyDataSetChanged();
        }
    }
}
