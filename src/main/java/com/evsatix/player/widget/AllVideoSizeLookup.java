package com.evsatix.player.widget;

import com.evsatix.common.adapter.recycler.RecyclerAdapter2;
import com.evsatix.player.widget.refresh.RefreshSizeLookup;

/**
 * Spans of the all-videos grid: video items (type 1001) take one column, other rows the whole row.
 */
public class AllVideoSizeLookup extends RefreshSizeLookup {

    public AllVideoSizeLookup(int column, RecyclerAdapter2 adapter) {
        super(column, adapter);
    }

    @Override
    protected int spanSzie(int position, RecyclerAdapter2 adapter) {
        return adapter.getDataType(position) == 1001 ? 1 : getColum();
    }
}
