package com.evsatix.player.widget.refresh;

import android.support.v7.widget.GridLayoutManager;

import com.evsatix.common.adapter.recycler.RecyclerAdapter2;
import com.evsatix.player.widget.refresh.adpter.RecyclerRefreshAdapter;

/**
 * Grid spans of a refresh list: headers, footers and the load-more row take the whole row; items
 * get the span the subclass gives them.
 */
public abstract class RefreshSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final int colum;
    private final RecyclerAdapter2 adapter;

    public RefreshSizeLookup(int colum, RecyclerAdapter2 adapter) {
        this.colum = colum;
        this.adapter = adapter;
    }

    public int getColum() {
        return colum;
    }

    @Override
    public int getSpanSize(int position) {
        if (adapter instanceof RecyclerRefreshAdapter && ((RecyclerRefreshAdapter) adapter).isExtraPosition(position)) {
            return colum;
        }
        return spanSzie(position, adapter);
    }

    protected abstract int spanSzie(int position, RecyclerAdapter2 adapter);
}
